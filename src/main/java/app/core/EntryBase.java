package app.core;

// Base of the entry holders (EntryMap).
public abstract class EntryBase {
}
