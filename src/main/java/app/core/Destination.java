package app.core;

/** What a screen shows, as its navigation entries name it. */
public enum Destination {
    NONE,
    HOME,
    SETTINGS,
    THEMES,
    THEME_EDITOR,
    BACKUP_AND_RESTORE,
    USAGE_BREAKER_SURVEY
}
