package app.core;

public interface Session {

static void flush(Session session) {
    // The session must be an SqlWrapper, or this cast throws ClassCastException.
    BaseDatabase database = ((SqlWrapper)session).database;
    BufferHolder buffer = new BufferHolder(16);
    database.execute(null, buffer);
}

static void export(Session session) {
    ExportRow row = new ExportRow(5);
    SqlWrapper wrapper = (SqlWrapper)session;
    BaseDatabase database = wrapper.database;
    ExportBlock block = new ExportBlock(row, wrapper);
    database.execute(null, block);
}
}
