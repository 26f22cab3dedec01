package app.core;

/** The owner of a dialog, whose model is made on first use. */
public final class DialogHost {
}
