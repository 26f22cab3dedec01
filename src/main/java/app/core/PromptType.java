package app.core;

/** The prompts that the launcher shows the user. */
public enum PromptType {
    MEDIA_SECTION_PERMISSION_PROMPT,
    ANDROID_VERSION_UPDATES_STOPPED,
    ANDROID_VERSION_UNSUPPORTED,
    NEW_YEAR_STATISTICS
}
