package app.core;

/** Hears that a task was cancelled; the task waiter's latch is released by it. */
public interface CancelListener {
    void countDownLatch();
}
