package app.core;

/** The keys that the settings' extras are read under: the primary and the secondary one. */
public final class Keys {
    public static final Keys INSTANCE = new Keys("primary");
    public static final Keys SECONDARY = new Keys("secondary");

    public final String name;

    private Keys(String name) {
        this.name = name;
    }
}
