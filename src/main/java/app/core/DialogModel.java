package app.core;

/** The state of a dialog, kept for its host. */
public final class DialogModel {
    public final DialogHost host;

    public DialogModel(DialogHost host) {
        this.host = host;
    }
}
