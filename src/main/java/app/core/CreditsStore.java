package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/** The theme registry. */
public class CreditsStore {
    // Item keys picked for colouring, and the groups they are looked up in.
    public final ArrayList<Object> ids = new ArrayList<>();
    public GroupMap map;
    // Told (ids, colours) when the picked items' colours are committed.
    public Function2<Object, Object, ?> listener;
    public SharedPreferences.Editor job;
}
