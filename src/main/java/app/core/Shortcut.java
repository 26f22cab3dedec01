package app.core;

/** A Shortcut row as a snapshot of the database reads it. */
public class Shortcut extends ShortcutEntity {
}
