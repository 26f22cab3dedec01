package app.core;

import android.graphics.drawable.Drawable;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/** The usage breaker's setup sheet: the leisure apps picked, the preview still and what the buttons do. */
public final class UsageBreakerSetup {
    public final ContinueState state;
    public final Collection<AppItemInfo> selectedApps;
    // Shown until the preview video plays.
    public final Drawable previewState;
    // Opens the leisure-app picker; called with whether several apps may be picked.
    public final Function1 navigation;
    // The usage breaker rule in force, or null before the first setup.
    public final Object currentRule;
    // Saves the rule for the apps picked.
    public final Function1 onContinue;

    public UsageBreakerSetup(ContinueState state, Collection<AppItemInfo> selectedApps, Drawable previewState,
            Function1 navigation, Object currentRule, Function1 onContinue) {
        this.state = state;
        this.selectedApps = selectedApps;
        this.previewState = previewState;
        this.navigation = navigation;
        this.currentRule = currentRule;
        this.onContinue = onContinue;
    }
}
