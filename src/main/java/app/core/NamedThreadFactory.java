package app.core;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes threads of one name that run at the given priority below the background priority. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + priority);
            runnable.run();
        }, name);
    }
}
