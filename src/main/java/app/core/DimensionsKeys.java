package app.core;

public final class DimensionsKeys {
    private DimensionsKeys() {}

    // a size that replaces the request's target size; none by default
    public static final TypedHolder SIZE_KEY = new TypedHolder(0, (Object) null);
}
