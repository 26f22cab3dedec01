package app.core;

/** The parts a screen is built from, provided together. */
public final class PartsBundle {
    public final Parts parts;
    public final PartLayout layout;
    public final PartSpec spec;
    public final PartState state;

    public PartsBundle(Parts parts, PartLayout layout, PartSpec spec, PartState state) {
        this.parts = parts;
        this.layout = layout;
        this.spec = spec;
        this.state = state;
    }
}
