/*
 * Wraps a Runnable, so that running this callback runs the stored command unchanged.
 */
package app.core;

/** Runs a scheduled command. */
public final class Callback implements Runnable {
    public final Runnable command;

    public Callback(Runnable command) {
        this.command = command;
    }

    @Override
    public void run() {
        command.run();
    }
}
