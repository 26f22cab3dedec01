package app.core;

import java.util.Collections;
import java.util.List;

/** An item source whose list is replaced, never changed in place, so readers may key on the instance. */
public final class ListSource implements ItemSource {
    private volatile List current = Collections.emptyList();

    public List items() {
        return current;
    }

    public void publish(List items) {
        current = items;
    }
}
