package app.core;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

/**
 * The root of the settings tree: each child's screen is a row of it, in SettingsScreen's order.
 * Of its screens only Help and Advanced (with the licences) have a class; Advanced's repositories
 * and event bus are used by none of its rows, and its backup row navigates on the activity's stack.
 */
public final class SettingsRoot extends BaseSettingsItem {
    public final List<BaseSettingsItem> children;

    public SettingsRoot(SettingsContext settingsContext, NavigationController navigation) {
        super(settingsContext, "KEY_SCREEN_ROOT", null);
        this.children = Arrays.asList(
                new HelpSettingsItem(settingsContext, new HelpSection(context, ContextCompat.getMainExecutor(context))),
                new AdvancedSettingsScreen(settingsContext, null, null, null, null, new SessionInfo(Version.V2), navigation));
    }

    @Override
    public PreferenceScreen createScreen(Activity activity, PreferenceBuilder parent) {
        PreferenceBuilder builder = new PreferenceBuilder(parent, key);
        for (BaseSettingsItem child : children) {
            child.createScreen(activity, builder);
        }
        PreferenceScreen screen = builder.build();
        parent.add(screen);
        return screen;
    }

    @Override
    public List getChildren() {
        return children;
    }
}
