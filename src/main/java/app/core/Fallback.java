package app.core;

/** An activity-result contract's result known without starting the activity. */
public final class Fallback {
    public final Object value;

    public Fallback(Object value) {
        this.value = value;
    }
}
