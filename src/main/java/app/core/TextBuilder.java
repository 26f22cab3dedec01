package app.core;

/** The builder of a time-of-day format. */
public final class TextBuilder extends DateFormatBuilder {
    public TextBuilder(Options structure) {
        super(structure);
    }
}
