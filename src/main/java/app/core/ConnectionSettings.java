package app.core;

/** HTTP/2 settings: ten slots, each set or not (setFlags bit i). */
public final class ConnectionSettings {
    public static final int INITIAL_WINDOW_SIZE = 7;
    public int setFlags;
    public final int[] values = new int[10];

    public ConnectionSettings put(int id, int value) {
        if (id >= 0 && id < values.length) {
            setFlags |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    // unset: the protocol's default of 65535
    public int initialWindowSize() {
        return (setFlags & (1 << INITIAL_WINDOW_SIZE)) != 0 ? values[INITIAL_WINDOW_SIZE] : 65535;
    }
}
