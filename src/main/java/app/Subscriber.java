package app;

// One subscriber's boolean states.
public final class Subscriber {
    public final FlagMap map = new FlagMap();
}
