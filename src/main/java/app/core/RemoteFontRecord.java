package app.core;

/** A row of RemoteFontMetadata: one variant of a downloadable font and its scales. */
public final class RemoteFontRecord {
    public final String id;
    public final String variant;
    public final float scale;
    public final float alphabetScale;
    public final float clockScale;

    public RemoteFontRecord(String id, String variant, float scale, float alphabetScale, float clockScale) {
        this.id = id;
        this.variant = variant;
        this.scale = scale;
        this.alphabetScale = alphabetScale;
        this.clockScale = clockScale;
    }
}
