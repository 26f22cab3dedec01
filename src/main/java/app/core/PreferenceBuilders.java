package app.core;

/** Chained row building: each call adds the row before it and starts the next. */
public final class PreferenceBuilders {
    private PreferenceBuilders() {
    }

    // Only the previous row is added, so the caller adds the last row of a chain itself.
    public static PreferenceItem addAndCreate(PreferenceBuilder builder, PreferenceItem previous, String key) {
        builder.add(previous);
        return new PreferenceItem(key);
    }
}
