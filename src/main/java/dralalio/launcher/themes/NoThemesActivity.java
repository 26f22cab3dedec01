/*
 * Shows the screen offered when no themes exist, with a back button and two choices: picking a
 * ready-made theme or creating one. onCreate picks the dark or default style from the theme
 * manager, inflates the layout and looks up its views. It then attaches an insets callback to the
 * root and one ClickListener per button, told apart by index 0, 1 and 2. The childActivityLaunched
 * flag survives recreation through the saved state, and while it is set every onResume starts
 * LoadThemesAction in the activity's lifecycle scope.
 */
package dralalio.launcher.themes;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import app.core.BaseThemedActivity;
import app.core.CallbackDispatcher;
import app.core.ClickListener;
import app.core.Destination;
import app.core.LazyFactory;
import app.core.Launcher;
import app.core.LazyValue;
import app.core.LoadThemesAction;
import app.core.ScreenFactory;
import app.core.NoThemesCompanion;
import app.core.ThemeBackground;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.theming.AppThemeManager;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;

public final class NoThemesActivity extends BaseThemedActivity {
    public static final NoThemesCompanion Companion = new NoThemesCompanion();
    public final Destination destination = Destination.THEMES;
    public final boolean tracksTheme;
    public final LazyValue screenLazy;
    public ViewGroup rootView;
    public MaterialButton backButton;
    public Guideline topGuideline;
    public Guideline bottomGuideline;
    public CustomExtendedFab pickReadyMadeThemeButton;
    public MaterialButton createOwnThemeButton;
    public boolean childActivityLaunched;

    public NoThemesActivity() {
        this.tracksTheme = true;
        this.screenLazy = LazyFactory.create(1, new ScreenFactory(this, 4));
    }

    @Override
    public final ViewGroup getContentContainer() {
        // Null until onCreate has inflated the layout.
        return rootView;
    }

    @Override
    public final Destination getCurrentDestination() {
        return destination;
    }

    @Override
    public final boolean shouldTrackTheme() {
        return tracksTheme;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start begins with the flag cleared, and a recreated activity restores it from
        // the same key written in onSaveInstanceState.
        childActivityLaunched = savedInstanceState != null ?
                savedInstanceState.getBoolean("child_activity_launched") : false;
        // The style must be chosen before setContentView so the inflated views resolve their
        // attributes against it.
        setTheme(((AppThemeManager) getThemeManager()).darkMode
                ? R.style.DefaultTheme_Black : R.style.DefaultTheme);
        // Passing true lets the overlay's attributes replace those already set by the base style.
        getTheme().applyStyle(R.style.ThemeOverlay_SystemBars_Transparent_DarkBackground, true);
        prepareWindow();
        setContentView(R.layout.no_themes_activity);
        // Views can only be found after setContentView, and all the listener setup below depends
        // on these lookups.
        rootView = (ViewGroup) findViewById(R.id.root_view);
        rootView.setBackground(new ThemeBackground(this));
        topGuideline = (Guideline) findViewById(R.id.guideline_top);
        bottomGuideline = (Guideline) findViewById(R.id.guideline_bottom);
        backButton = (MaterialButton) findViewById(R.id.button_back);
        pickReadyMadeThemeButton = (CustomExtendedFab) findViewById(R.id.button_pick_ready_made_theme);
        createOwnThemeButton = (MaterialButton) findViewById(R.id.button_create_own_theme);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new CallbackDispatcher(11, this));
        backButton.setOnClickListener(new ClickListener(this, 0));
        pickReadyMadeThemeButton.setOnClickListener(new ClickListener(this, 1));
        createOwnThemeButton.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume while the flag stays set, so the load action repeats each time the
        // activity returns to the foreground.
        if (childActivityLaunched) {
            Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this),
                    null, 0, new LoadThemesAction(this, null, 18), 3);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the flag is lost on recreation.
        outState.putBoolean("child_activity_launched", childActivityLaunched);
    }
}
