package app.core;

/** The palette the themes are shown in: its accent. */
public final class Palette {
    public final AccentHolder accent;

    public Palette(AccentHolder accent) {
        this.accent = accent;
    }
}
