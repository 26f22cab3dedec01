package app.core;

/** A controller and the database its actions run in. */
public final class ControllerHolder {
    public final BaseDatabase database;

    public ControllerHolder(BaseDatabase database) {
        this.database = database;
    }
}
