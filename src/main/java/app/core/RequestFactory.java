/*
 * Builds SourceTask objects for a given source, handing each one the dispatcher, logger and config
 * held by this factory.
 */
package app.core;

public final class RequestFactory {
    public final ItemEnvironment dispatcher;
    public final TaskLogger logger;
    public final TaskConfig config;

    public RequestFactory(ItemEnvironment dispatcher, TaskLogger logger,
                          TaskConfig config) {
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.config = config;
    }

    public final SourceTask createTask(Source source) {

        return new SourceTask(source, this.dispatcher, this.logger,
                this.config
        );
    }
}
