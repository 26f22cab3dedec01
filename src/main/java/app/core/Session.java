package app.core;

public interface Session {

static void flush(Session session) {
    // The session must be an SqlWrapper, or this cast throws ClassCastException.
    BaseDatabase navigation = ((SqlWrapper)session).navigation;
    BufferHolder buffer = new BufferHolder(16);
    navigation.execute(null, buffer);
}

static void export(Session session) {
    ExportRow row = new ExportRow(5);
    SqlWrapper wrapper = (SqlWrapper)session;
    BaseDatabase navigation = wrapper.navigation;
    ExportBlock dispatcher = new ExportBlock(row, wrapper);
    navigation.execute(null, dispatcher);
}
}
