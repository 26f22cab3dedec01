package app.core;

/** Knows when the next system alarm clock goes off. */
public interface NextAlarmClockSource {
}
