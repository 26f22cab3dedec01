package app.core;

/** A notification style that puts itself on the platform builder. */
public abstract class NotificationStyleCompat {
    // Tells the style kinds apart.
    public final int id;

    public NotificationStyleCompat(int id) {
        this.id = id;
    }

    public abstract String getStyleName();

    public abstract void apply(NotificationBuilderWrapper builderWrapper);
}
