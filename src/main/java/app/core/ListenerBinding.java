package app.core;

/** A listener handed to the owner whose host keeps the bound listeners (DispatchRunnable task 1). */
public final class ListenerBinding {
    public final Owner itemHolder;

    public ListenerBinding(Owner itemHolder) {
        this.itemHolder = itemHolder;
    }

    public static final class Owner {
        public final Host context;

        public Owner(Host context) {
            this.context = context;
        }
    }

    /** Keeps the listeners bound to it. */
    public static final class Host {
        public final ListenerSet listeners = new ListenerSet();

        public void bind(Listener listener) {
            listeners.add(listener);
        }
    }
}
