package app.core;

/** Stand-in for the remote-config SDK's config storage: it gives back the container it holds. */
public final class TaskFactory {
    private final LoadedValue stored;

    public TaskFactory(LoadedValue stored) {
        this.stored = stored;
    }

    public LoadedValue read() {
        return stored;
    }
}
