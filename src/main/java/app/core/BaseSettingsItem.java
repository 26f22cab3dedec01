package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScopeKt;

import java.util.Collections;
import java.util.List;

/**
 * A node of the settings tree: it builds its screen into a parent builder, and may hold child
 * nodes that the settings activity searches by key.
 */
public abstract class BaseSettingsItem {
    public final SettingsContext settingsContext;
    public final Context context;
    public final SharedPreferences preferences;
    public final String key;
    // The usage event logged the first time the node is opened; null for nodes that are not a destination.
    public final String route;

    public BaseSettingsItem(SettingsContext settingsContext, String key, String route) {
        this.settingsContext = settingsContext;
        this.context = settingsContext.context;
        this.preferences = settingsContext.preferences;
        this.key = key;
        this.route = route;
    }

    /** Builds this node's screen, adds it to parent and returns it. */
    public abstract PreferenceScreen createScreen(Activity activity, PreferenceBuilder parent);

    public List getChildren() {
        return Collections.emptyList();
    }

    /** Shows navigator's screen in a list inside the activity's content, until disposed. */
    public final RecyclerHolder bind(BaseThemedActivity activity, ScreenNavigator navigator) {
        ViewGroup parent = activity.getContentContainer();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        parent.addView(list);
        RecyclerHolder holder = new RecyclerHolder(list, parent, list, CoroutineScopeKt.MainScope());
        holder.container.add(navigator);
        return holder;
    }

    // A node whose rows show state that may change while the screen is away reloads it here.
    public void refresh() {
    }
}
