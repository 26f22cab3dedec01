package app.core;

/** A remote service: its client and its current config. */
public final class Service {
    public final ServiceClient client;
    public final ConfigRef config;

    public Service(ServiceClient client, Config config) {
        this.client = client;
        this.config = new ConfigRef(config);
    }

    // The service as a task that has already completed with it.
    public static Task wrap(Service service) {
        Task task = new Task();
        task.setResult(service);
        return task;
    }

    /** The config in force, replaced as a whole. */
    public static final class ConfigRef {
        public volatile Config value;

        ConfigRef(Config value) {
            this.value = value;
        }
    }
}
