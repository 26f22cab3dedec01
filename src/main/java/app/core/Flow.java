package app.core;

// A session outcome of the given kind, run by its block.
public final class Flow extends Outcome {
    public final int kind;
    public final Job2 block;

    public Flow(int kind, Job2 block) {
        this.kind = kind;
        this.block = block;
    }
}
