package app.core;

/** A task that RequestFactory makes from a source, with the factory's shared parts. */
public final class SourceTask {
    public final Source source;
    public final Scheduler2 dispatcher;
    public final Repository logger;
    public final Settings3 config;

    public SourceTask(Source source, Scheduler2 dispatcher, Repository logger, Settings3 config) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.config = config;
    }
}
