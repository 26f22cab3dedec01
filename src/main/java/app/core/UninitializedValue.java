package app.core;

/** Marks a lazy value not made yet, so that a null from the factory can be kept too. */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
