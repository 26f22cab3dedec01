package app.core;

/** The settings that a RequestFactory's tasks share. */
public class TaskConfig {
}
