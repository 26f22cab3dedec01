package app.core;

/** How an icon pack is applied. */
public enum IconPackMode {
    // the Icon Assistant corrects icons and restores them for new apps
    IA_AUTOCORRECT_AND_RESTORE
}
