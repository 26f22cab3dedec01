package app.core;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;

import java.util.LinkedHashSet;
import java.util.Set;

/** What the settings screen keeps across recreation: its tree, the entry shown, the routes opened. */
public final class SettingsViewModel extends AndroidViewModel {
    public final BaseSettingsItem root;
    public BaseSettingsItem currentEntry;
    // Routes already logged, so that each is logged once.
    public final Set<String> selectedKeys = new LinkedHashSet<>();
    // The activity showing the entry, while one is.
    public Object navigator;
    // The settings activity's navigation stack, which the Advanced screen's backup row navigates on.
    public final NavigationControllerImpl navigation = new NavigationControllerImpl();

    public SettingsViewModel(Application application) {
        super(application);
        root = new SettingsRoot(new SettingsContext(application, PreferenceManager.getDefaultSharedPreferences(application)), navigation);
        currentEntry = root;
    }
}
