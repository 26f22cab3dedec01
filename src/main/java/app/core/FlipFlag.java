package app.core;

/** Set by the toss's update listener when the coin left the screen: the toss ends on the entry path. */
public final class FlipFlag {
    public boolean value;
}
