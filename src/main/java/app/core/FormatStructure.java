package app.core;

/** A format's parts, under the name the year-month format's builder takes. */
public final class FormatStructure extends Options {
}
