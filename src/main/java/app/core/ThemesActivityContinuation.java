package app.core;

import dralalio.launcher.themes.ThemesActivity;

/**
 * Holds the state of loadThemes across suspensions.
 */
public final class ThemesActivityContinuation extends ContinuationImpl {
    public final ThemesActivity activity;
    public Job job;
    public Flow flow;
    public int label;
    public ScopeOwner owner;
    public Object result;
    public CoroutineScope parentScope;

    public ThemesActivityContinuation(ThemesActivity themesActivity, ContinuationImpl completion) {
        super(completion);
        this.activity = themesActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, so loadThemes continues from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        ThemesActivityCompanion companion = ThemesActivity.Companion;
        return this.activity.loadThemes(null, this);
    }
}
