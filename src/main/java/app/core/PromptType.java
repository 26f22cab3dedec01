package app.core;

/** The prompts that the launcher shows the user. */
public enum PromptType {
    MEDIA_SECTION_PERMISSION_PROMPT,
    NEW_YEAR_STATISTICS
}
