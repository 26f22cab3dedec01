package app.core;

/** A task that RequestFactory makes from a source, with the factory's shared parts. */
public final class SourceTask {
    public final Source source;
    public final ItemEnvironment dispatcher;
    public final TaskLogger logger;
    public final TaskConfig config;

    public SourceTask(Source source, ItemEnvironment dispatcher, TaskLogger logger, TaskConfig config) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.config = config;
    }
}
