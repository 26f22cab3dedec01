package app.core;

public interface Session {

static void flush(Session session) {
    // The session must be an SqlWrapper whose navigation is an SqlDatabase, or these casts throw
    // ClassCastException.
    NavigationController navigation = ((SqlWrapper)session).navigation;
    BufferHolder buffer = new BufferHolder(16);
    ((SqlDatabase)navigation).execute(null, buffer);
}

static void export(Session session) {
    CursorRow row = new CursorRow(5);
    SqlWrapper wrapper = (SqlWrapper)session;
    NavigationController navigation = wrapper.navigation;
    ActionDispatcher2 dispatcher = new ActionDispatcher2(5, row, wrapper);
    ((SqlDatabase)navigation).execute(null, dispatcher);
}
}
