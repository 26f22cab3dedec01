package app.core;

import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

public final class CaseAction extends SuspendLambda implements Function1<Object, Object> {
    public final int caseIndex;
    public final Object receiver;

    /**
     * The case index selects which receiver type and step both methods use.
     */
    public CaseAction(Object obj, Continuation continuation, int i) {
        super(1, continuation);
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a new instance with the same receiver and index, then runs its step on
        // it.
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.receiver;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                // The step's result is discarded and unit is returned.
                new CaseAction((StateResetRequest) obj2, continuation, 0).runStep(unit);
                return unit;
            case 1:
                return new CaseAction((CountRequest) obj2, continuation, 1).runStep(unit);
            case 2:
                return new CaseAction((ResultRequest) obj2, continuation, 2).runStep(unit);
            case 3: {
                Drawable drawable;
                // The new instance is not run; the receiver is returned directly, which is the
                // same value runStep case 3 gives.
                new CaseAction(drawable = (Drawable) obj2, continuation, 3);
                Validator.checkResult(unit);
                return drawable;
            }
            case 4:
                return new CaseAction((FavoritesRequest) obj2, continuation, 4).runStep(unit);
            case 5:
                return new CaseAction((StartupContext) obj2, continuation, 5).runStep(unit);
            case 6:
                return new CaseAction((RefreshRequest) obj2, continuation, 6).runStep(unit);
            case 7:
                return new CaseAction((ValueRequest) obj2, continuation, 7).runStep(unit);
            case 8:
                return new CaseAction((ActivityIconRequest) obj2, continuation, 8).runStep(unit);
            // Index 9 and any unlisted index land here and cast the receiver to
            // PackageIconRequest.
            default:
                return new CaseAction((PackageIconRequest) obj2, continuation, 9).runStep(unit);
        }
    }

    // The coroutine's step is the case's step.
    @Override
    public final Object invokeSuspend(Object obj) {
        return runStep(obj);
    }

    public final Object runStep(Object obj) {
        int i = this.caseIndex;
        Drawable drawable = null;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                Validator.checkResult(obj);
                KoinJavaComponent.<SharedStateHolder>get(SharedStateHolder.class).state.setValue(StateSignal.INSTANCE);
                return unit;
            case 1:
                Validator.checkResult(obj);
                return new Integer(((CountRequest) obj2).count);
            case 2:
                Validator.checkResult(obj);
                return ((ResultRequest) obj2).result;
            case 3:
                Validator.checkResult(obj);
                return (Drawable) obj2;
            case 4:
                Validator.checkResult(obj);
                FavoritesRequest provider = (FavoritesRequest) obj2;
                FavoritesStore creditsStore = (FavoritesStore) provider.store;
                creditsStore.update(new FavoritesUpdate(creditsStore.current.value));
                int size = ((GroupMap) provider.groups).favorites.items.size();
                // Silent sessions log nothing. English-locale users get one extra event alongside
                // the general one.
                if (!((SessionFlags) provider.flags).silent) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("value", size);
                    PrefsHolder.Companion.getClass();
                    Analytics.track(PrefsHolder.Companion, "added_to_favorites", bundle);
                    LocaleInfo.Companion.getClass();
                    if ("en".equals(Locale.getDefault().getLanguage())) {
                        Analytics.track(PrefsHolder.Companion, "added_to_favorites_english", bundle);
                    }
                }
                return unit;
            case 5:
                Validator.checkResult(obj);
                StartupContext startup = (StartupContext) obj2;
                SessionFlags flags = (SessionFlags) startup.flags;
                // Preference writes are skipped when silent, but the busy flag, start time and
                // loaded flag below are still set. apply writes asynchronously.
                if (!flags.silent) {
                    SharedPreferences sharedPreferences = (SharedPreferences) startup.prefs;
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    editorEdit.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1618);
                    editorEdit.putInt("dralalio.launcher.key.BOOT_STATE", 1);
                    editorEdit.apply();
                }
                flags.busy = false;
                StartupTrackerImpl state = (StartupTrackerImpl) ((StartupTracker) startup.tracker);
                // Only the first completion records the start time; later runs keep it.
                if (state.startedAt == null) {
                    state.startedAt = Long.valueOf(SystemClock.elapsedRealtime());
                }
                ((CreditsStore) startup.store).loaded = true;
                return unit;
            case 6:
                Validator.checkResult(obj);
                ((Refresher) ((RefreshRequest) obj2).target).refresh();
                return unit;
            case 7:
                Validator.checkResult(obj);
                return ((ValueRequest) obj2).value;
            case 8:
                Validator.checkResult(obj);
                ActivityIconRequest entry = (ActivityIconRequest) obj2;
                LauncherActivityInfo launcherActivityInfo = entry.activityInfo;
                int iconDensity = ((DensityProvider) entry.densityProvider).getDensity();
                try {
                    drawable = launcherActivityInfo.getIcon(iconDensity);
                } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException unused) {
                }
                return drawable;
            default:
                Validator.checkResult(obj);
                PackageIconRequest request = (PackageIconRequest) obj2;
                Drawable drawableLoadIcon = request.itemInfo.loadIcon(request.packageManager);
                return drawableLoadIcon;
        }
    }
}
