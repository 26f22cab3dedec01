package app.core;

/** Holds a command's info. */
public final class CommandWrapper {
    public final CommandInfo info;

    public CommandWrapper(CommandInfo info) {
        this.info = info;
    }
}
