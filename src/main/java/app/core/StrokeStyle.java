package app.core;

/** The line style an option row's icon is drawn in; the sheet draws every row's icon alike. */
public final class StrokeStyle {
}
