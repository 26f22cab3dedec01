package app.core;

/** Where a requirement's prompt is shown; activity holds the screen's dialog presenter. */
public final class RequirementHost {
    public final Object activity;

    public RequirementHost(Object activity) {
        this.activity = activity;
    }
}
