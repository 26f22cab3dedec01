package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/** The theme registry; it also queues the credits updates that the credits row adds. */
public class CreditsStore {
    public final List<CreditsUpdate> updates = new ArrayList<>();
    // Item keys picked for colouring, and the groups they are looked up in.
    public final ArrayList<Object> ids = new ArrayList<>();
    public GroupMap map;
    // Told (ids, colours) when the picked items' colours are committed.
    public Function2<Object, Object, ?> listener;
    public SharedPreferences.Editor job;
    // Set when startup has finished.
    public boolean loaded;
    // The palette the themes are shown in.
    public Palette palette;

    public void add(CreditsUpdate update) {
        updates.add(update);
    }

    // The picked items are handed to the listener again; unless forced, only when some are picked.
    public void refresh(boolean force) {
        if (listener != null && (force || !ids.isEmpty())) {
            listener.invoke(ids, updates);
        }
    }
}
