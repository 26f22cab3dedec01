package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.settings.SettingsActivity;

import org.koin.java.KoinJavaComponent;

import kotlin.jvm.functions.Function0;

/** Makes one of a themed screen's lazy values, picked by index. */
public final class LazyInitializer implements Function0 {
    public final BaseThemedActivity activity;
    public final int index;

    public LazyInitializer(BaseThemedActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return ThemeInitializer.manager;
            case 1:
                return ThemeInitializer.registry;
            case 2:
                // the settings keep their stack in their view model, where their rows navigate
                return activity instanceof SettingsActivity
                        ? ((SettingsViewModel) ((SettingsActivity) activity).viewModelLazy.getValue()).navigation
                        : new NavigationControllerImpl();
            case 3:
                // the app's preferences (Koin's), which a screen may read before it is attached
                return KoinJavaComponent.get(SharedPreferences.class);
            case 4:
                return new ResultRegistryImpl();
            case 5:
                return new ApplicationRepository();
            default:
                // 7: the terms session
                return new TermsAcceptance(activity.getAppPreferences());
        }
    }
}
