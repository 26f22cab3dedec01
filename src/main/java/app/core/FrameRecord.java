package app.core;

// A thread's record in a crash report.
public abstract class FrameRecord {
}
