package app.core;

/** The mood a row or a list state is shown in. */
public enum Sentiment {
    NEUTRAL,
    POSITIVE
}
