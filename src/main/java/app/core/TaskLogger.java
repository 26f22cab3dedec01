package app.core;

/** Where a RequestFactory's tasks log. */
public class TaskLogger {
}
