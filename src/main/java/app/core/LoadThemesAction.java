package app.core;

import android.content.Intent;

import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.koin.java.KoinJavaComponent;

/**
 * The empty themes screen's reload (18), run when a child activity it started returns: the themes
 * are read again; the themes screen takes this one's place once there are some, and this empty
 * state stays while there are still none.
 */
public final class LoadThemesAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final NoThemesActivity activity;
    public final Continuation completion;
    public final int kind;

    public LoadThemesAction(NoThemesActivity activity, Continuation completion, int kind) {
        this.activity = activity;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        activity.childActivityLaunched = false;
        if (KoinJavaComponent.<ThemeStore>get(ThemeStore.class).themes.getValue().isEmpty()) {
            return Unit.INSTANCE;
        }
        activity.startActivity(new Intent(activity, ThemesActivity.class));
        activity.finish();
        return Unit.INSTANCE;
    }
}
