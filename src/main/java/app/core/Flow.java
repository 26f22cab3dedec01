package app.core;

// A session outcome of the given kind, run by its block.
public final class Flow extends Outcome {
    public final int kind;
    public final TaskBlock block;

    public Flow(int kind, TaskBlock block) {
        this.kind = kind;
        this.block = block;
    }
}
