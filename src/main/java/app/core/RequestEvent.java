package app.core;

// A request that a router hands to its host.
public class RequestEvent {
}
