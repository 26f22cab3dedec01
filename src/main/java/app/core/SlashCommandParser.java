package app.core;

import java.util.Arrays;
import java.util.List;

/** Reads the text after "/" as a command name followed by dot-separated parts. */
public final class SlashCommandParser {
    private SlashCommandParser() {}

    // Null when the name is not a single word (letters, digits, underscores), so the text is
    // searched for instead.
    public static SlashCommand parse(String text, CommandContext context) {
        String[] segments = text.split("\\.", -1);
        if (!segments[0].matches("\\w+")) {
            return null;
        }
        List<String> parts = Arrays.asList(segments).subList(1, segments.length);
        return new SlashCommand(segments[0], parts, context);
    }
}
