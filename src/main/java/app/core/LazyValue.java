package app.core;

/** A value made when first asked for. */
public interface LazyValue {
    Object getValue();
}
