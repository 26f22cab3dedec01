package app.core;

/** A piece of a date-time format: how it prints a value and how it reads text. */
public interface FormatPart {
    FormatterNode getFormatter();

    ParserNode toNode();
}
