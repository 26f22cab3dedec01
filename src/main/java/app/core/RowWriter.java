/*
 * Sends each kind of value to its matching bind call on a compiled statement. Indexes are SQLite's
 * 1-based parameter positions.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteProgram;

/** Binds a row's values to the parameters of a compiled SQLite statement. */
public final class RowWriter {
    public final SupportSQLiteProgram program;

    public RowWriter(SupportSQLiteProgram program) {
        this.program = program;
    }

    public void writeNull(int index) {
        program.bindNull(index);
    }

    public void writeFloat(int index, double value) {
        program.bindDouble(index, value);
    }

    public void writeInt(int index, long value) {
        program.bindLong(index, value);
    }

    /**
     * Here the text comes before the index, unlike the other writers' argument order.
     */
    public void writeText(String text, int index) {
        program.bindString(index, text);
    }

    public void writeBlob(int index, byte[] blob) {
        program.bindBlob(index, blob);
    }
}
