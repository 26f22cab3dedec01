package app.core;

// A session over the launcher database.
public final class SqlWrapper implements Session {
    public final BaseDatabase navigation;

    public SqlWrapper(BaseDatabase navigation) {
        this.navigation = navigation;
    }
}
