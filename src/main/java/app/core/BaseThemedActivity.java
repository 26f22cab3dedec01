/*
 * Abstract base activity that themes itself from the wallpaper and wires shared services into each
 * screen. Before the context is attached, it derives an accent color, applies any matching palette
 * and notifies theme listeners. It then wraps the context in the palette's style. Services are
 * held in lazy values and resolved on first access. onCreate enforces terms acceptance, reapplies
 * the theme when needed and connects navigation state and back handling. Result, permission and
 * theme callbacks are dispatched over their registered lists from last to first, and subclasses
 * supply the content container and current destination.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import dralalio.launcher.R;
import dralalio.launcher.theming.AppThemeManager;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class BaseThemedActivity extends CoreActivity implements LifecycleOwner {

    /**
     * The integer given to each LazyInitializer selects which value it builds; nothing is created
     * until getValue is first called, and the getters below cast the result.
     */
    public final LazyValue themeManagerLazy = LazyFactory.create(1, new LazyInitializer(this, 0));
    public final LazyValue themeRegistryLazy = LazyFactory.create(1, new LazyInitializer(this, 1));
    public final LazyValue navigationLazy = LazyFactory.create(1, new LazyInitializer(this, 2));
    public final LazyValue preferencesLazy = LazyFactory.create(1, new LazyInitializer(this, 3));
    public final LazyValue activityResultLazy = LazyFactory.create(1, new LazyInitializer(this, 4));
    public final LazyValue permissionLazy = LazyFactory.create(1, new LazyInitializer(this, 5));
    /**
     * Assigned in the constructor rather than at the declaration.
     */
    public final LazyValue termsLazy;
    public final LazyValue inputMethodLazy;
    /**
     * Set to true in the constructor; subclasses change tracking by overriding shouldTrackTheme,
     * which onPause and onResume both consult.
     */
    public final boolean trackThemeEnabled;
    /**
     * Guards restartWithAnimation so repeated calls start only one new instance; this class never
     * resets it.
     */
    public boolean restartScheduled;
    public DisposableTask backgroundJob;
    /**
     * Wallpaper accent from attachBaseContext, or null when the computed color is -1; onCreate
     * passes it to applyWithDefaults.
     */
    public Integer accentColorOverride;
    /**
     * True only when attachBaseContext found a cached palette for a color other than -1; when
     * false, onCreate may reapply the theme.
     */
    public boolean paletteApplied;
    public SystemBarsHelper systemBarsHelper;

    public BaseThemedActivity() {
        LazyFactory.create(1, new LazyInitializer(this, 6));
        termsLazy = LazyFactory.create(1, new LazyInitializer(this, 7));
        // Unlike the other lazies, this one uses mode 3 and a ProviderTask instead of a
        // LazyInitializer.
        inputMethodLazy = LazyFactory.create(3, new ProviderTask(8, this));
        trackThemeEnabled = true;
    }

    /**
     * Consulted by onKeyDown: when navigation does not consume Escape, a true result keeps the
     * activity open instead of finishing it.
     */
    public boolean canFinishOnBack() {
        return false;
    }

    /**
     * Finishes this instance and starts a new one of the same concrete class, using the delayed
     * fade-in and fade-out-from-top animations.
     */
    public final void restartWithAnimation() {
        if (restartScheduled) {
            return;
        }
        restartScheduled = true;

        final Intent intent = new Intent(this, getClass());
        final Bundle options = ActivityOptions.makeCustomAnimation(this, R.anim.fade_in_delayed, R.anim.fade_out_from_top).toBundle();

        finish();
        startActivity(intent, options);
    }

    public abstract ViewGroup getContentContainer();

    public final SharedPreferences getAppPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }

    public boolean shouldTrackTheme() {
        return trackThemeEnabled;
    }

    /**
     * Runs before onCreate, so the palette state and accentColorOverride set here are ready when
     * onCreate reads them. A null context makes requireNonNull throw NullPointerException.
     */
    @Override
    public final void attachBaseContext(final Context context) {
        if (context == null) {
            java.util.Objects.requireNonNull(context, "Required value was null.");
            return;
        }

        // Initialised before the theme manager is first resolved below.
        ThemeInitializer.init(context);
        AppThemeManager themeManager = (AppThemeManager) getThemeManager();
        // The accent is computed with a 100 ms duration; -1 is treated below as no accent.
        int wallpaperColor = WallpaperUtils.computeAccent(themeManager.wallpaperManager, themeManager.settings, java.time.Duration.of(100, java.time.temporal.ChronoUnit.MILLIS));
        AppThemeManager manager = (AppThemeManager) getThemeManager();
        ListenerHolder listeners = manager.listenerHolder;
        boolean applied = false;

        // When no palette is registered for this color, nothing is applied and paletteApplied
        // stays false.
        WallpaperColorPalette palette = (WallpaperColorPalette) manager.paletteMap.get(wallpaperColor);
        if (palette != null) {
            // The palette is applied only when it differs from the current one, and dark-mode
            // listeners fire only when the recomputed dark flag actually changes.
            if (!palette.equals(manager.currentPalette)) {
                manager.applyPalette(palette);
                boolean old = manager.darkMode;
                boolean updated = manager.currentPalette.isDark(manager.getWallpaperMode());
                manager.darkMode = updated;
                if (updated != old) {
                    // listeners are notified from last to first
                    ArrayList themeListeners = listeners.listeners;
                    if (!themeListeners.isEmpty()) {
                        int index = themeListeners.size() - 1;
                        if (index >= 0) {
                            while (true) {
                                int next = index - 1;
                                final ThemeListener listener = (ThemeListener) themeListeners.get(index);
                                listener.onDarkModeChanged();
                                if (next < 0) {
                                    break;
                                }
                                index = next;
                            }
                        }
                    }
                }
            }

            // The cache key combines the wallpaper color, the system accent1_500 color (or 0 when
            // HapticFlags is disabled), the wallpaper id and the wallpaper mode.
            PaletteKey key = new PaletteKey(wallpaperColor, HapticFlags.enabled ? context.getResources().getColor(android.R.color.system_accent1_500, null) : 0, manager.getWallpaperId(), manager.getWallpaperMode());
            ColorPalette cachedPalette = (ColorPalette) manager.paletteCache.get(key);
            if (cachedPalette != null) {
                // A cached palette equal to the default is neither stored nor announced, but it
                // still counts as applied below.
                if (!cachedPalette.equals(manager.getDefaultPalette())) {
                    java.util.HashMap registry = manager.themeRegistry;
                    registry.put(null, cachedPalette);
                    ArrayList themeListeners = listeners.listeners;
                    if (!themeListeners.isEmpty()) {
                        int index = themeListeners.size() - 1;
                        if (index >= 0) {
                            while (true) {
                                int next = index - 1;
                                final ThemeListener listener = (ThemeListener) themeListeners.get(index);
                                listener.onPaletteChanged();
                                if (next < 0) {
                                    break;
                                }
                                index = next;
                            }
                        }
                    }
                }

                // For example, a cached palette found for color -1 leaves applied false.
                applied = wallpaperColor != -1;
            }
        }
        paletteApplied = applied;

        Integer num = wallpaperColor;
        if (wallpaperColor == -1) {
            num = null;
        }
        accentColorOverride = num;

        // Wrapping happens last because getThemeStyleRes reads palette state that the steps above
        // may have changed.
        super.attachBaseContext(new ContextThemeWrapper(context, getThemeStyleRes()));
    }

    public final ThemeManager getThemeManager() {
        return (ThemeManager) themeManagerLazy.getValue();
    }

    public boolean usesSystemBarsHelper() {
        return false;
    }

    /**
     * SystemBarsHelper is created here, once the window and decor view exist; onWindowFocusChanged
     * relies on it.
     */
    @Override
    public final void onContentViewSet() {
        super.onContentViewSet();
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        systemBarsHelper = new SystemBarsHelper(window, decorView);
        if (usesSystemBarsHelper()) {
            systemBarsHelper.controller.apply(1);
        }
    }

    public final ResultRegistry getResultRegistry() {
        return (ResultRegistry) activityResultLazy.getValue();
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) inputMethodLazy.getValue();
    }

    public abstract Destination getCurrentDestination();

    /**
     * Scans pending requests from last to first; every request whose requestCode matches is
     * removed from its owner and receives the data and result code.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList pendingRequests = ((ResultRegistryImpl) getResultRegistry()).pending.requests;
        if (!pendingRequests.isEmpty()) {
            int index = pendingRequests.size() - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    PendingRequest pendingRequest = (PendingRequest) pendingRequests.get(index);
                    if (requestCode == pendingRequest.requestCode) {
                        pendingRequest.owner.pending.remove(pendingRequest);
                        pendingRequest.callback.accept(new ActivityResultData(data, resultCode));
                    }
                    if (next < 0) {
                        return;
                    }
                    index = next;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The factory goes in before super.onCreate because a LayoutInflater accepts only one
        // factory. When another factory is already present, only a warning is logged.
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater.getFactory() == null) {
            layoutInflater.setFactory2(new ActivityInflaterFactory(this));
        } else if (!(layoutInflater.getFactory2() instanceof ActivityInflaterFactory)) {
            android.util.Log.w("BaseThemedActivity", "The Activity's LayoutInflater already has a factory installed so we can not install ours");
        }
        super.onCreate(savedInstanceState);
        // Registration runs under the registry's lock; onDestroy calls unregister.
        ActivityRegistry registry = ActivityRegistry.instance;
        synchronized (registry) {
            registry.register(this);
            ActivityRegistry.activities.add(new WeakReference<>(this));
        }
        SharedPreferences preferences = getAppPreferences();
        // HomeActivity and AccessDeniedActivity are exempt. Any other activity shows a toast and
        // finishes when terms are missing or expired, skipping the rest of setup. termsLazy is
        // resolved only when the stored status is not missing.
        boolean termsMissing = TermsStatus.isMissing(preferences);
        if (!(this instanceof HomeActivity) && !(this instanceof AccessDeniedActivity) && (termsMissing || ((TermsAcceptance) termsLazy.getValue()).isExpired())) {
            Toast.makeText(this, R.string.terms_not_accepted, 0).show();
            finish();
            return;
        }
        // The theme is reapplied with the accent override when attachBaseContext applied nothing
        // and either HapticFlags is enabled or the activity is being recreated. For example, a
        // first launch with HapticFlags disabled skips it.
        boolean firstLaunch = savedInstanceState == null;
        if (!paletteApplied && (HapticFlags.enabled || !firstLaunch)) {
            ThemeManager.applyWithDefaults(getThemeManager(), false, false, accentColorOverride, null, 8);
        }

        NavigationControllerImpl navigation = (NavigationControllerImpl) getNavigationController();
        LiveData liveState = navigation.liveState;
        // The observer is bound to this lifecycle, and the back callback is registered as enabled;
        // the codes 17 and 12 select each StateCallback's behaviour.
        final StateCallback callback = new StateCallback(17, navigation, this);
        liveState.observe(this, new ObserverAdapter(0, callback));
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        StateCallback action = new StateCallback(12, navigation, this);
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, action);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityRegistry.instance.unregister(this);

        // Any background job still attached is disposed with the activity.
        DisposableTask task = backgroundJob;
        if (task != null) {
            task.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Escape is handled as back. If navigation does not consume it
            // and canFinishOnBack is false, the activity finishes. The key is always reported as
            // handled.
            case KeyEvent.KEYCODE_ESCAPE:
                if (!NavigationController.navigateWithDefaults(getNavigationController(), null, true, getCurrentDestination(), 1) && !canFinishOnBack()) {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        // The theme registry observes only resumed activities: removed here and added back in
        // onResume.
        if (shouldTrackTheme()) {
            getThemeRegistry().observers.remove(this);
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array, such as from a cancelled request, is ignored.
        if (permissions.length == 0) {
            return;
        }
        // Mismatched array lengths are reported through Preconditions.check and no callbacks run.
        if (permissions.length != grantResults.length) {
            Preconditions.check("permissions size (" + permissions.length + ") != grantResults size (" + grantResults.length + ")");
            return;
        }

        ApplicationRepository repository = (ApplicationRepository) permissionLazy.getValue();
        if (permissions.length != grantResults.length) {
            Preconditions.check("Failed requirement.");
            return;
        }
        int count = permissions.length;
        // Each permission is reported to every callback, last to first. For example, two
        // permissions and three callbacks produce six onResult calls.
        for (int i = 0; i < count; i++) {
            String permission = permissions[i];
            // Any value other than PERMISSION_GRANTED counts as denied.
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

            ArrayList callbacks = repository.permissionCallbacks.callbacks;
            if (!callbacks.isEmpty()) {
                int index = callbacks.size() - 1;
                if (index >= 0) {
                    while (true) {
                        int next = index - 1;
                        final PermissionCallback callback = (PermissionCallback) callbacks.get(index);
                        callback.onResult(this, permission, granted);
                        if (next < 0) {
                            break;
                        }
                        index = next;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldTrackTheme()) {
            getThemeRegistry().observers.add(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the navigation controller's current entry points to a different destination than
        // this screen reports, it navigates to that entry again, for example after returning from
        // the background.
        NavigationEntry info = ((NavigationControllerImpl) getNavigationController()).getCurrentEntry();
        Destination destination = info != null ? info.destination : null;
        if (destination != null && destination != getCurrentDestination()) {
            NavigationController.navigateWithDefaults(getNavigationController(), info, false, null, 4);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean inFocus) {
        super.onWindowFocusChanged(inFocus);

        if (!usesSystemBarsHelper()) {
            return;
        }

        // The bars mode 1 is applied while the window has focus and cleared when focus is lost;
        // systemBarsHelper comes from onContentViewSet.
        if (inFocus) {
            systemBarsHelper.controller.apply(1);
        } else {
            systemBarsHelper.controller.clearMode(1);
        }
    }

    /**
     * Sends an explicit home intent to the launcher package and marks it as launched by itself
     * with an extra.
     */
    public final void goHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setPackage("dralalio.launcher");
        // An existing top instance is reused rather than stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("dralalio.launcher.launchedItself", true);
        // A missing activity and any other exception are both passed to the ErrorHandler resolved
        // from the Koin scope.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException t) {
            ErrorHandler.handleError((ErrorHandler) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ErrorHandler.class), null, null), t);
        } catch (Exception t) {
            ErrorHandler.handleError((ErrorHandler) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ErrorHandler.class), null, null), t);
        }
    }

    public final CreditsStore getThemeRegistry() {
        return (CreditsStore) themeRegistryLazy.getValue();
    }

    public final NavigationController getNavigationController() {
        return (NavigationController) navigationLazy.getValue();
    }

    /**
     * Maps the default palette's styleRes through ThemeStyles; attachBaseContext uses the result
     * to wrap the base context.
     */
    public int getThemeStyleRes() {
        ThemeConfig themeConfig = ((AppThemeManager) getThemeManager()).themeConfig;
        int styleRes = themeConfig.manager.getDefaultPalette().styleRes;
        return ThemeStyles.styleFor(styleRes);
    }
}
