package app.core;

/** A paint shadow layer: blur radius, offset and colour (0 means no shadow). */
public final class ShadowSpec {
    public final float radius;
    public final float dx;
    public final float dy;
    public final int color;

    public ShadowSpec(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }
}
