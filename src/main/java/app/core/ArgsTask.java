package app.core;

/** A task of the given kind over its call arguments. */
public final class ArgsTask {
    public final int kind;
    public final Object[] args;

    public ArgsTask(int kind, Object[] args) {
        this.kind = kind;
        this.args = args;
    }
}
