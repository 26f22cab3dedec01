package app.core;

/** A prompt that the launcher shows the user. */
public interface Prompt {
}
