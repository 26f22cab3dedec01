package app.core;

/** How much of the text's own colour is mixed into the accent of a shaded value, in percent. */
public final class Shade {
    public final int percent;

    public Shade(int percent) {
        this.percent = percent;
    }
}
