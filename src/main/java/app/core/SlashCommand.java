package app.core;

import java.util.List;

/** A command typed in search as "/name.part.part", with the context it was typed in. */
public final class SlashCommand {
    public final String name;
    public final List<String> parts;
    public final CommandContext context;

    public SlashCommand(String name, List<String> parts, CommandContext context) {
        this.name = name;
        this.parts = parts;
        this.context = context;
    }
}
