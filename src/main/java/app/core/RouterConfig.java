package app.core;

// What a router is built with; the click router reads nothing from it.
public final class RouterConfig {
}
