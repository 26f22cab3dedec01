/*
 * Packs ten small coroutine bodies into one suspend lambda. caseIndex chooses which body runs, and
 * receiver holds the object that body reads. invoke builds a fresh instance with the same receiver
 * and index, bound to the given completion, and runs its step at once with Unit. invokeSuspend
 * runs the step with whatever result the coroutine machinery resumes with. Each step first
 * rethrows a failed result, then reads or updates its receiver.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

/**
 * Arity 1 passed to super matches Function1, because the lambda's only argument is the completion
 * continuation.
 */
public final class CaseAction extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Selects the body in both invoke and runStep; values 0 to 8 pick their own case, and any
     * other value falls to the package-icon case.
     */
    public final int caseIndex;
    public final Object receiver;

    public CaseAction(Object receiver, Continuation continuation, int caseIndex) {
        super(1, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object completion) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        Continuation continuation = (Continuation) completion;
        // Each case casts receiver to the type its body needs, so a receiver of the wrong type for
        // caseIndex fails with ClassCastException here before any step runs.
        switch (this.caseIndex) {
            case 0:
                // Case 0 drops the step's result and returns Unit, which is also what its runStep
                // gives.
                new CaseAction((StateResetRequest) receiver, continuation, 0).runStep(unit);
                return unit;
            case 1:
                return new CaseAction((CountRequest) receiver, continuation, 1).runStep(unit);
            case 2:
                return new CaseAction((ResultRequest) receiver, continuation, 2).runStep(unit);
            // Case 3 builds an instance but does not run its step; throwOnFailure on Unit passes,
            // and the receiver Drawable is returned directly, the same value its runStep would
            // return.
            case 3: {
                Drawable drawable;
                new CaseAction(drawable = (Drawable) receiver, continuation, 3);
                ResultKt.throwOnFailure(unit);
                return drawable;
            }
            case 4:
                return new CaseAction((FavoritesRequest) receiver, continuation, 4).runStep(unit);
            case 5:
                return new CaseAction((StartupContext) receiver, continuation, 5).runStep(unit);
            case 6:
                return new CaseAction((RefreshRequest) receiver, continuation, 6).runStep(unit);
            case 7:
                return new CaseAction((ValueRequest) receiver, continuation, 7).runStep(unit);
            case 8:
                return new CaseAction((ActivityIconRequest) receiver, continuation, 8).runStep(unit);
            // Index 9 and any other value take the package-icon path, and the new instance is
            // always created with index 9.
            default:
                return new CaseAction((PackageIconRequest) receiver, continuation, 9).runStep(unit);
        }
    }

    // The coroutine's step is the case's step.
    @Override
    public final Object invokeSuspend(Object result) {
        return runStep(result);
    }

    /**
     * Shared body for invoke and invokeSuspend; in every case throwOnFailure rethrows the
     * exception when result is a failed Result, so a failed resume never reaches the receiver.
     */
    public final Object runStep(Object result) {
        Drawable drawable = null;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Looks up the holder in Koin's global container on every run and sets its state
                // to the StateSignal singleton.
                KoinJavaComponent.<SharedStateHolder>get(SharedStateHolder.class).state.setValue(StateSignal.INSTANCE);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                return new Integer(((CountRequest) receiver).count);
            case 2:
                ResultKt.throwOnFailure(result);
                return ((ResultRequest) receiver).result;
            case 3:
                ResultKt.throwOnFailure(result);
                return (Drawable) receiver;
            case 4:
                ResultKt.throwOnFailure(result);
                FavoritesRequest favorites = (FavoritesRequest) receiver;
                FavoritesStore favoritesStore = favorites.store;
                // The update is built from the store's current value and applied before the
                // favorites are counted.
                favoritesStore.update(new FavoritesUpdate(favoritesStore.current.value));
                // Counts the items in the favorites group, and the count goes into the bundle
                // under "value"; for example, 3 favorites logs value=3.
                int size = favorites.groups.favorites.items.size();
                if (!favorites.flags.silent) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("value", size);
                    PrefsHolder.Companion.getClass();
                    Analytics.track(PrefsHolder.Companion, "added_to_favorites", bundle);
                    LocaleInfo.Companion.getClass();
                    // English-language devices log a second event with the same bundle, so they
                    // record both events.
                    if ("en".equals(Locale.getDefault().getLanguage())) {
                        Analytics.track(PrefsHolder.Companion, "added_to_favorites_english", bundle);
                    }
                }
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                StartupContext startup = (StartupContext) receiver;
                SessionFlags flags = startup.flags;
                // Skipped in silent mode; otherwise both keys are written with apply, which writes
                // to disk asynchronously.
                if (!flags.silent) {
                    SharedPreferences sharedPreferences = startup.prefs;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1618);
                    editor.putInt("dralalio.launcher.key.BOOT_STATE", 1);
                    editor.apply();
                }
                // busy is cleared and loaded is set whether or not silent mode is on.
                flags.busy = false;
                StartupTrackerImpl tracker = (StartupTrackerImpl) startup.tracker;
                // The start time is set only on the first run, and later runs keep it;
                // elapsedRealtime counts from boot, including time spent asleep.
                if (tracker.startedAt == null) {
                    tracker.startedAt = Long.valueOf(SystemClock.elapsedRealtime());
                }
                startup.store.loaded = true;
                return unit;
            case 6:
                ResultKt.throwOnFailure(result);
                ((RefreshRequest) receiver).target.refresh();
                return unit;
            case 7:
                ResultKt.throwOnFailure(result);
                return ((ValueRequest) receiver).value;
            case 8:
                ResultKt.throwOnFailure(result);
                ActivityIconRequest entry = (ActivityIconRequest) receiver;
                LauncherActivityInfo launcherActivityInfo = entry.activityInfo;
                int iconDensity = entry.densityProvider.getDensity();
                // Any of the three caught exceptions leaves drawable null, so the caller gets null
                // instead of an exception when the icon can't be loaded.
                try {
                    drawable = launcherActivityInfo.getIcon(iconDensity);
                } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException unused) {
                }
                return drawable;
            default:
                ResultKt.throwOnFailure(result);
                PackageIconRequest request = (PackageIconRequest) receiver;
                // Loads the icon through the package manager carried in the request.
                return request.itemInfo.loadIcon(request.packageManager);
        }
    }
}
