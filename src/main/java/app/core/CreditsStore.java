package app.core;

import java.util.ArrayList;
import java.util.List;

/** The theme registry; it also queues the credits updates that the credits row adds. */
public class CreditsStore {
    public final List<CreditsUpdate> updates = new ArrayList<>();

    public void add(CreditsUpdate update) {
        updates.add(update);
    }
}
