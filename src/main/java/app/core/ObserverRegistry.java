package app.core;

import androidx.emoji2.text.EmojiCompat;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The callbacks that wait for the emoji data, under lock, and the data's load state; one per process. */
public final class ObserverRegistry {
    private static final ObserverRegistry INSTANCE = new ObserverRegistry();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Set<InitCallback> observers = new LinkedHashSet<>();

    public static ObserverRegistry getInstance() {
        return INSTANCE;
    }

    /** EmojiCompat's load state; LOAD_STATE_DEFAULT while it is not set up. */
    public int state() {
        return EmojiCompat.isConfigured() ? EmojiCompat.get().getLoadState() : EmojiCompat.LOAD_STATE_DEFAULT;
    }
}
