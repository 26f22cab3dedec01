package app.core;

import com.topjohnwu.superuser.NoShellException;

import java.io.IOException;

/** The app's root shell: a "su" process whose input is a write queue. */
public final class RootShell {
    private static Process process;
    private static WriteQueue queue;

    private RootShell() {}

    // Starts the shell unless one is still running.
    public static synchronized WriteQueue get() {
        WriteQueue running = cached();
        if (running != null) {
            return running;
        }
        try {
            process = new ProcessBuilder("su").start();
        } catch (IOException e) {
            throw new NoShellException("Unable to create a root shell", e);
        }
        queue = new WriteQueue(process.getOutputStream());
        return queue;
    }

    // The running shell's queue, or null when none is running.
    public static synchronized WriteQueue cached() {
        return process != null && process.isAlive() ? queue : null;
    }
}
