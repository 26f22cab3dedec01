package app.core;

/** Stand-in for the remote-config SDK's stored config container (no values are stored here). */
public final class LoadedValue {
}
