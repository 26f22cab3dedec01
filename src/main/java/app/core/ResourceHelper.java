package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Helpers for flows, error texts and drawables. */
public final class ResourceHelper {
    private ResourceHelper() {}

    /** Collects flow in scope, for as long as scope lives. */
    public static Job attach(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    /** text cut to at most max characters, "..." marking a cut, for an error message. */
    public static String quote(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max) + "...";
    }

    public static Drawable loadDrawable(int id, Resources resources) {
        return ResourcesCompat.getDrawable(resources, id, null);
    }
}
