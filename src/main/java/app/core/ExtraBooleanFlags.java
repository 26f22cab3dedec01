package app.core;

/** A second group's switch flag. */
public final class ExtraBooleanFlags {
    public static final ConfigFlag tag17Flag = new ConfigFlag(false);
}
