package app.core;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

/** The root of the settings tree: each child's screen is a row of it. */
public final class SettingsRoot extends BaseSettingsItem {
    public final List<BaseSettingsItem> children;

    public SettingsRoot(SettingsContext settingsContext) {
        super(settingsContext, "KEY_SCREEN_ROOT", null);
        this.children = Collections.singletonList(
                new HelpSettingsItem(settingsContext, new HelpSection(context, ContextCompat.getMainExecutor(context))));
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
