package app.core;

// What a resolver's createSession returns.
public abstract class Outcome {
}
