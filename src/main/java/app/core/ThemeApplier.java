package app.core;

/** Applies the theme: the app's theme is made again and its listeners told. */
public final class ThemeApplier {
    public final ThemeManager manager;

    public ThemeApplier(ThemeManager manager) {
        this.manager = manager;
    }

    // The registry's accent, when it has one, is the one applied.
    public void apply(CreditsStore store) {
        Integer accent = store.palette == null ? null : store.palette.accent.accent;
        ThemeManager.applyWithDefaults(manager, true, true, accent, null, 8);
    }
}
