package app.core;

/** A UTC offset format's parts, under the name its builder takes. */
public final class DefaultSettings extends Options {
}
