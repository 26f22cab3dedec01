package app.core;

/** How soon queued events are uploaded. */
public enum UploadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
