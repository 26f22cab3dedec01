package app;

import java.util.LinkedHashSet;
import java.util.Set;

// Every subscriber whose states a flag change reaches.
public final class Subscribers {
    public final Set<Subscriber> entries = new LinkedHashSet<>();
}
