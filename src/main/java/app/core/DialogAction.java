package app.core;

// The choices of the reset-individual-icons dialog.
public enum DialogAction {
    RESET,
    KEEP,
    ENABLE_ICON_ASSISTANT
}
