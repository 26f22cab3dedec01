package app.core;

/** The shared dispatcher that a RequestFactory hands to each task. */
public class Scheduler2 {
}
