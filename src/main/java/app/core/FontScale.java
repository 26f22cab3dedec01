package app.core;

/** A remote font's size factors: the whole font, the alphabet index and the clock. */
public final class FontScale {
    public final float scale;
    public final float alphabetScale;
    public final float clockScale;

    public FontScale(float scale, float alphabetScale, float clockScale) {
        this.scale = scale;
        this.alphabetScale = alphabetScale;
        this.clockScale = clockScale;
    }
}
