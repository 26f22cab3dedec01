/*
 * Each call makes a fresh DialogModel for the given host.
 */
package app.core;

public final class DialogModelFactory {
    private DialogModelFactory() {
    }

    public static DialogModel create(DialogHost host) {
        return new DialogModel(host);
    }
}
