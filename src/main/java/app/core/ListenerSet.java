package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

/** Listeners of one value; a copy-on-write set so that a listener may leave while others are told. */
public final class ListenerSet extends CopyOnWriteArraySet<Object> {
}
