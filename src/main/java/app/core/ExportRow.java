package app.core;

// The row kind Session.export hands to its export block.
public final class ExportRow {
    public final int kind;

    public ExportRow(int kind) {
        this.kind = kind;
    }
}
