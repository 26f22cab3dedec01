package app.core;

/** Who makes a service call; the call itself carries only its payload. */
public final class ClientContext {
}
