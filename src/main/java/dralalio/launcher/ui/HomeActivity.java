package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.core.ActionDispatcher;
import app.core.FragmentState;
import app.core.ListenerSet;
import app.core.OnboardingSettings;
import app.core.Presenter;
import app.core.RequirementHost;
import app.core.TermsDialog;
import app.core.TipManager;

import java.util.concurrent.Semaphore;

import org.koin.java.KoinJavaComponent;

import app.core.BaseThemedActivity;
import app.core.Destination;

import dralalio.launcher.R;
import dralalio.launcher.theming.AppThemeManager;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.PaletteProvider;

/** The launcher's home screen. */
public class HomeActivity extends BaseThemedActivity implements FragmentState, PaletteProvider {
    /** The screens shown over the home screen register here (the onboarding does). */
    public final ListenerSet listener = new ListenerSet();
    /** Set while a screen over the home screen hides the system bars; applyFlags applies it. */
    public boolean isFullscreen;
    /** What the search field's results show in; one permit, held while it is shown. */
    public final Presenter activePresenter = new Presenter(new Semaphore(1));
    /** The tip or prompt shown over the home screen, if any. */
    public AlertDialog tip;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // a recreated activity gets its fragments back from the fragment manager
        if (savedInstanceState == null && !KoinJavaComponent.<OnboardingSettings>get(OnboardingSettings.class).areTermsAccepted()) {
            new ActionDispatcher(11, this).invoke(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The home screen hosts the tip manager's prompts; they wait while a screen over it (the
        // onboarding) or another prompt is shown.
        if (listener.isEmpty() && (tip == null || !tip.isShowing())) {
            tip = KoinJavaComponent.<TipManager>get(TipManager.class).showFirstDue(new RequirementHost(new TermsDialog(this)));
        }
    }

    public void applyFlags() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (isFullscreen) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(R.id.fragment_container);
    }

    @Override
    public Destination getCurrentDestination() {
        return Destination.HOME;
    }

    // The palette the home screen is themed with.
    @Override
    public ColorPalette getPalette() {
        return ((AppThemeManager) getThemeManager()).themeConfig.manager.getDefaultPalette();
    }
}
