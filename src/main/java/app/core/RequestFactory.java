package app.core;

public final class RequestFactory {
    public final Scheduler2 dispatcher;
    public final Repository logger;
    public final Settings3 config;

    public RequestFactory(Scheduler2 dispatcher, Repository logger,
                          Settings3 config) {
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.config = config;
    }

    /**
     * Each call builds a new Task sharing this factory's dispatcher, logger and config.
     */
    public final SourceTask createTask(Source source) {

        return new SourceTask(source, this.dispatcher, this.logger,
                this.config
        );
    }
}
