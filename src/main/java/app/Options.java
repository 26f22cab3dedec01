package app;

// What a user controller is asked to do with a user profile.
public final class Options {
}
