package app.core;

import android.content.Context;

/** Stand-in for the data-transport SDK's event store schema: which database, at which version. */
public final class EventStoreSchema {
    public static final int SCHEMA_VERSION = 5;

    public final Integer version;
    public final Context context;
    public final String databaseName;

    public EventStoreSchema(Integer version, Context context, String databaseName) {
        this.version = version;
        this.context = context;
        this.databaseName = databaseName;
    }
}
