/*
 * Resumption state for the activity's loadThemes coroutine: invokeSuspend stores the incoming
 * result, marks the label and calls loadThemes again with this object.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

import dralalio.launcher.themes.ThemesActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

public final class ThemesActivityContinuation extends BaseContinuation {
    public final ThemesActivity activity;
    public Job job;
    public Flow flow;
    public int label;
    public LifecycleOwner owner;
    public Object result;
    public CoroutineScope parentScope;

    public ThemesActivityContinuation(ThemesActivity themesActivity, Continuation completion) {
        super(completion);
        this.activity = themesActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells loadThemes it is being resumed through this
        // continuation rather than entered fresh.
        this.label |= Integer.MIN_VALUE;
        ThemesCompanion companion = ThemesActivity.Companion;
        return this.activity.loadThemes(null, this);
    }
}
