package app.core;

/** The kind of a background job. */
public final class JobType {
    public final String name;

    public JobType(String name) {
        this.name = name;
    }
}
