package app.core;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads date-time text: the operations (java.time formatters) read it one after another, then
 * the children are tried in order for the rest, and the first way that reads the whole text wins.
 */
public final class ParserNode {
    public final List operations;
    public final List children;

    public ParserNode(List operations, List children) {
        this.operations = operations;
        this.children = children;
    }

    public TemporalAccessor parse(CharSequence text) {
        DateTimeParseException failure = null;
        for (List<DateTimeFormatter> way : ways()) {
            // A single formatter keeps its own resolver style and chronology.
            DateTimeFormatter formatter = way.size() == 1 ? way.get(0) : join(way);
            try {
                return formatter.parse(text);
            } catch (DateTimeParseException e) {
                if (failure == null) failure = e;
            }
        }
        throw failure;
    }

    // Each way through this node and its children, as the formatters read in turn.
    private List<List<DateTimeFormatter>> ways() {
        List<List<DateTimeFormatter>> ways = new ArrayList<>();
        if (children.isEmpty()) {
            ways.add(new ArrayList<>(operations));
        }
        for (Object child : children) {
            for (List<DateTimeFormatter> rest : ((ParserNode) child).ways()) {
                List<DateTimeFormatter> way = new ArrayList<>(operations);
                way.addAll(rest);
                ways.add(way);
            }
        }
        return ways;
    }

    private static DateTimeFormatter join(List<DateTimeFormatter> way) {
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        for (DateTimeFormatter formatter : way) {
            builder.append(formatter);
        }
        return builder.toFormatter();
    }
}
