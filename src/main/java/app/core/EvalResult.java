package app.core;

/** A value of the flow engine: a reference to the binding named key, or EMPTY. */
public class EvalResult {
    public static final EvalResult EMPTY = new EvalResult(null);

    public final String key;

    public EvalResult(String key) {
        this.key = key;
    }
}
