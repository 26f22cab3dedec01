package app.core;

/** Builds a ResponseStatus; ResponseStatus.create() starts one with an empty debug message. */
public final class ResponseStatusBuilder {
    public String debugMessage;
}
