package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the credits stores that listen to it. */
public final class CreditsHost {
    public final Set<CreditsStore> listeners = new LinkedHashSet<>();
}
