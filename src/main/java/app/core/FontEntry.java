package app.core;

/** A font the app ships, as its licence is credited: name, licence text and copyright resources. */
public final class FontEntry {
    public final String key;
    public final int titleRes;
    public final int textRes;
    // Null when the licence text carries no separate copyright line.
    public final Integer copyrightRes;

    public FontEntry(String key, int titleRes, int textRes, Integer copyrightRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.copyrightRes = copyrightRes;
    }
}
