package app.core;

/** A controller and the database its actions run in. */
public final class ControllerHolder {
    public final BaseDatabase navigation;

    public ControllerHolder(BaseDatabase navigation) {
        this.navigation = navigation;
    }
}
