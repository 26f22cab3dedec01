package app.core;

/** Leaves a setting's value as it is. */
public final class IdentityConverter {
    public static final IdentityConverter INSTANCE = new IdentityConverter();

    private IdentityConverter() {
    }

    public Object convert(Object value) {
        return value;
    }
}
