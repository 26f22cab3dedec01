package app.core;

import java.util.ArrayList;

/** The theme listeners of a theme manager. */
public final class ListenerHolder {
    public final ArrayList<ThemeListener> listeners = new ArrayList<>();
}
