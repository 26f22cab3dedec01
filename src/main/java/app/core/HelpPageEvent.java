package app.core;

/** A click on a help row. */
public final class HelpPageEvent {
    public final Event2 click;

    public HelpPageEvent(Event2 click) {
        this.click = click;
    }
}
