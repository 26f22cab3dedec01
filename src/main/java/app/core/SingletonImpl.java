package app.core;

/** The instance that SingletonProvider gives out, one for the process. */
public final class SingletonImpl {
}
