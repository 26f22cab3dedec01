/*
 * Hosts the settings screen tree. The constructor ties a landscape-mode boolean preference to the
 * lifecycle and sets up a lazily resolved SettingsViewModel, which holds the root settings item,
 * the current entry and the set of selected routes. On a fresh start, onCreate maps an optional
 * entry-point intent extra to a SettingsScreen, searches the tree breadth-first for it and makes
 * the match the view model's current entry. The current entry then builds and binds the visible
 * screen, whose holder is reused by back handling, onStart and onDestroy. The activity stays
 * registered as the view model's navigator until it is destroyed.
 */
package dralalio.launcher.settings;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import app.core.Analytics;
import app.core.BackStackOp;
import app.core.BaseSettingsItem;
import app.core.BaseThemedActivity;
import app.core.BoolPreference;
import app.core.CallbackDispatcher;
import app.core.Destination;
import app.core.ErrorReporter;
import app.core.LaunchBlock;
import app.core.LazyFactory;
import app.core.Launcher;
import app.core.LazyLambda;
import app.core.LazyValue;
import app.core.LifecycleObserver;
import app.core.NavigationController;
import app.core.Preconditions;
import app.core.PreferenceBuilder;
import app.core.PreferenceScreen;
import app.core.PrefsHolder;
import app.core.Preferences;
import app.core.PrefsListener;
import app.core.RatePrompt;
import app.core.RecyclerHolder;
import app.core.RemoteConfig;
import app.core.ScreenNavigator;
import app.core.SettingsCompanion;
import app.core.SettingsViewModel;
import app.core.ViewModelProducer;

import dralalio.launcher.R;
import dralalio.launcher.theming.AppThemeManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlinx.serialization.SerializationException;

public final class SettingsActivity extends BaseThemedActivity {

  public static final SettingsCompanion Companion = new SettingsCompanion();

  public SettingsActivity() {
    super();

    // Boolean preference read from the app preferences under the landscape-mode key, false when
    // never set; applyOrientation reads it.
    BoolPreference preferences =
        Preferences.booleanPreference(getAppPreferences(), "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false);
    LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();

    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(18, this);
    // DESTROYED is the lowest lifecycle state, so this check fails only on an already destroyed
    // lifecycle, and the constructor then stops with an exception instead of registering anything.
    if (lifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
      Preconditions.fail("Cannot add a listener to a destroyed lifecycle");
      throw null;
    }
    // The same listener instance is wrapped in the lifecycle observer and also registered directly
    // on the underlying SharedPreferences.
    PrefsListener observer = new PrefsListener(0, preferences, callbackDispatcher);
    LifecycleObserver lifecycleObserver = new LifecycleObserver(
        lifecycleRegistry, preferences, observer);
    lifecycleRegistry.addObserver(lifecycleObserver);
    preferences.sharedPreferences.registerOnSharedPreferenceChangeListener(observer);
    landscapePreference = preferences;

    ViewModelProducer factoryProducer = new ViewModelProducer(0, this);
    // ViewModelLazy resolves SettingsViewModel on its first getValue call, taking the store,
    // factory and creation-extras producers in that argument order.
    viewModelLazy = new ViewModelLazy(
        JvmClassMappingKt.getKotlinClass(SettingsViewModel.class),
        new ViewModelProducer(1, this),
        factoryProducer,
        new ViewModelProducer(2, this));

  }

  public final BoolPreference landscapePreference;

  public final void applyOrientation() {
    // Rotation is left to the system when the always-allow-landscape preference is on or the
    // resource marks a tablet; for example, a phone with the preference off gets
    // SCREEN_ORIENTATION_NOSENSOR, which ignores the rotation sensor.
    int requestedOrientation =
        (((Boolean) SettingsActivity.this.landscapePreference.getValue()).booleanValue()
            || getResources().getBoolean(R.bool.is_tablet))
            ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
    setRequestedOrientation(requestedOrientation);
  }

  public final ViewModelLazy viewModelLazy;

  public final LazyValue ratePromptLazy = LazyFactory.create(1, new LazyLambda(0, this));

  public final LazyValue dependencyLazy = LazyFactory.create(1, new LazyLambda(1, this));

  public final LazyValue remoteConfigLazy = LazyFactory.create(1, new LazyLambda(2, this));

  /**
   * Returns true when the back press is consumed inside settings. If the navigation controller
   * holds entries, a back-stack operation runs on it; otherwise the current screen's parent
   * navigator, if any, is added to the host container. Only when neither applies does it refresh
   * the theme registry and return false.
   */
  @Override
  public final boolean canFinishOnBack() {
    boolean handled;
    NavigationController controller = getNavigationController();
    if (controller.size() > 0) {
      int popTimes = -1;
      int limit = 0;
      BackStackOp backStackOp = new BackStackOp(controller, popTimes, limit);
      controller.navigate(backStackOp, false);
      handled = true;
    } else {
      RecyclerHolder navHost = this.navHost;
      ScreenNavigator screenNavigator = navHost.binding.parent;
      if (screenNavigator == null) {
        handled = false;
      } else {
        navHost.container.add(screenNavigator);
        handled = true;
      }
    }
    if (!handled) {
      getThemeRegistry().refresh();
    }
    return handled;
  }

  /**
   * Assigned in onCreate from the layout's root_view and returned as the content container; null
   * before onCreate.
   */
  public ViewGroup rootView;

  /**
   * Holder for the bound screen, created in onCreate; back handling, onStart and onDestroy
   * dereference it, so they rely on onCreate having run.
   */
  public RecyclerHolder navHost;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Orientation and theme are set before setContentView so the inflated layout uses the chosen
    // theme; the black variant follows the theme manager's darkMode flag.
    applyOrientation();
    boolean darkMode = ((AppThemeManager) getThemeManager()).darkMode;
    int themeRes = darkMode ? R.style.DefaultTheme_Black : R.style.DefaultTheme;
    setTheme(themeRes);
    getTheme().applyStyle(R.style.ThemeOverlay_SystemBars_Transparent, true);
    prepareWindow();
    setContentView(R.layout.settings_activity);
    this.rootView = (ViewGroup) findViewById(R.id.root_view);
    ViewModelLazy lazy = this.viewModelLazy;
    // Only a fresh start reads the entry point; after recreation the view model, which outlives
    // the activity instance, keeps the current entry chosen earlier.
    if (savedInstanceState == null) {
      String entryPoint =
          getIntent().getStringExtra("extra_entry_point_screen");

      SettingsScreen screenEntry = null;
      if (entryPoint != null) {
        Object result;
        try {
          result = null;
          // Compares the extra with each screen's serialized form, so "KEY_SCREEN_THEMES" selects
          // THEMES; an unknown value throws, the throw is caught into a failure result, and the
          // screen stays null so the extra is ignored.
          for (SettingsScreen candidate : SettingsScreen.values()) {
            if (Objects.equals(candidate.getSerialized(), entryPoint)) {
              result = candidate;
              break;
            }
          }
          if (result == null) {
            throw new SerializationException("Invalid serialized form: " + entryPoint);
          }
        } catch (Throwable e) {
          result = ResultKt.createFailure(e);
        }
        screenEntry = (SettingsScreen) (result instanceof Result.Failure ? null : result);
      }
      if (screenEntry != null) {
        SettingsViewModel viewModel = (SettingsViewModel) lazy.getValue();
        String screen = screenEntry.getKey();
        // Breadth-first search of the settings tree for the requested screen
        ArrayList pending = CollectionsKt.arrayListOf(new BaseSettingsItem[] {viewModel.root});
        BaseSettingsItem node;
        while (true) {
          // Items are taken from the front and children appended at the back, so shallower items
          // are checked first and the first key match wins; an emptied list leaves node null.
          if (pending.isEmpty()) {
            node = null;
            break;
          }
          node = (BaseSettingsItem) pending.remove(0);
          if (node.key.equals(screen)) {
            break;
          }
          for (BaseSettingsItem child : (List<BaseSettingsItem>) node.getChildren()) {
            pending.add(child);
          }
        }

        // A screen missing from the tree is reported but not fatal; currentEntry then keeps its
        // existing value.
        if (node == null) {
          ErrorReporter.report(
              new IllegalStateException(
                  "Requested settings entry point not in settings tree"));
        } else {
          Set selectedSet = viewModel.selectedKeys;
          String route = node.route;
          // A non-null route is added to selectedKeys and tracked only the first time, so opening
          // the same entry point again sends no second analytics event.
          if (route != null) {
            if (!selectedSet.contains(route)) {
              selectedSet.add(route);
              Analytics.track(PrefsHolder.Companion, route);
            }
          }
          viewModel.currentEntry = node;
        }
      }
    }
    // Whether set above or kept from before recreation, currentEntry builds the preference screen,
    // and binding it yields the holder used by the other lifecycle methods.
    BaseSettingsItem node = ((SettingsViewModel) lazy.getValue()).currentEntry;
    PreferenceScreen root = node.createScreen(this, new PreferenceBuilder(this));
    this.navHost = node.bind(this, new ScreenNavigator(node, root, null, 22));
    ((SettingsViewModel) lazy.getValue()).navigator = this;
    RatePrompt ratePrompt = (RatePrompt) this.ratePromptLazy.getValue();
    // The rate prompt receives the remote config value for rate_prompt_settings_probability
    // whenever onCreate runs.
    double probability =
        RemoteConfig.getDouble(
            (RemoteConfig) this.remoteConfigLazy.getValue(),
            "rate_prompt_settings_probability");
    ratePrompt.showRatePrompt(probability);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Disposes the screen holder bound in onCreate.
    this.navHost.dispose();
    SettingsViewModel viewModel = (SettingsViewModel) this.viewModelLazy.getValue();
    // Clearing only on identity keeps a navigator that another instance has set in the meantime.
    if (Objects.equals(viewModel.navigator, this)) {
      viewModel.navigator = null;
    }
  }

  @Override
  public final ViewGroup getContentContainer() {
    return this.rootView;
  }

  @Override
  public final void finish() {
    super.finish();
    // Called after super.finish so the slide animations apply to this activity's exit transition.
    overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
  }

  @Override
  public final Destination getCurrentDestination() {
    return Destination.SETTINGS;
  }

  @Override
  public final void onStart() {
    super.onStart();
    LaunchBlock block = new LaunchBlock(this, null, 13);
    // The block runs in the lifecycle scope, which androidx cancels when the activity is
    // destroyed; the screen root is then refreshed on every start.
    Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, block, 3);
    this.navHost.binding.root.refresh();
  }

  public static final KProperty[] $$delegatedProperties;

  static {
    // Reflection reference for the delegated shouldAlwaysAllowLandscapeMode boolean property, kept
    // as the only element of $$delegatedProperties.
    MutablePropertyReference1Impl landscapeModeProperty = new MutablePropertyReference1Impl(
        SettingsActivity.class,
        "shouldAlwaysAllowLandscapeMode",
        "getShouldAlwaysAllowLandscapeMode()Z",
        0);
    $$delegatedProperties = new KProperty[] {
        Reflection.mutableProperty1(landscapeModeProperty)
    };
  }

}
