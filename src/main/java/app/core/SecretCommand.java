/*
 * Pairs a secret command's parsed type with its list of remaining text parts.
 */
package app.core;

import java.util.List;

/** A parsed secret command: "/kind.part1.part2". */
public final class SecretCommand {
    public final CommandType command;
    public final List<String> parts;

    public SecretCommand(CommandType command, List<String> parts) {
        this.command = command;
        this.parts = parts;
    }
}
