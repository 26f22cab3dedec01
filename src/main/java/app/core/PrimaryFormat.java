package app.core;

import java.time.format.DateTimeFormatter;
import java.util.Collections;

/** A format given by one java.time formatter, which both prints and reads. */
public final class PrimaryFormat implements FormatPart {
    public final DateTimeFormatter structure;

    public PrimaryFormat(DateTimeFormatter structure) {
        this.structure = structure;
    }

    public FormatterNode createFormatter() {
        return new FormatterNode(structure);
    }

    public ParserNode createParser() {
        return new ParserNode(Collections.singletonList(structure), Collections.emptyList());
    }

    @Override
    public FormatterNode getFormatter() {
        return createFormatter();
    }

    @Override
    public ParserNode toNode() {
        return createParser();
    }

    // AlternativesParsing hashes structure, so equality rests on it alone.
    @Override
    public boolean equals(Object obj) {
        return obj instanceof PrimaryFormat && structure.equals(((PrimaryFormat) obj).structure);
    }

    @Override
    public int hashCode() {
        return structure.hashCode();
    }
}
