package app.core;

/** A command's id, title, time and flags. */
public final class CommandInfo {
    public final int id;
    public final String title;
    public final long time;
    public final int flags;

    // mask: Kotlin's default-argument marks
    public CommandInfo(int id, String title, long time, int flags, int mask) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.flags = flags;
    }
}
