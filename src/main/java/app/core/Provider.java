package app.core;

/** What the custom-icon rebuild works on: the item whose user key the rows take, the database, the users and the app source. */
public final class Provider {
    public final Object kind;
    public final Object payload;
    public final Object extra;
    public final Object options;

    public Provider(Object kind, Object payload, Object extra, Object options) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.options = options;
    }
}
