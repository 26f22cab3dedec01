package app.core;

/** A click on a help row. */
public final class HelpPageEvent {
    public final PreferenceClick click;

    public HelpPageEvent(PreferenceClick click) {
        this.click = click;
    }
}
