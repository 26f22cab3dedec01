package app.core;

/** Handles a click on a help row. */
public interface HelpPageHandler {
    void handle(HelpPageEvent event);
}
