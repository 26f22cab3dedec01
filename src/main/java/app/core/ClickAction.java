package app.core;

import java.util.Objects;

/** A click action of a host; equal kind and host make the same action, so it can be removed again. */
public final class ClickAction {
    public final int kind;
    public final HandlerHost host;

    public ClickAction(int kind, HandlerHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClickAction && ((ClickAction) other).kind == kind && ((ClickAction) other).host == host;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, System.identityHashCode(host));
    }
}
