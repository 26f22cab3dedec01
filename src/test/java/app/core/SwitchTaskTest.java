/*
 * Exercises SwitchTask and the helpers around it under Robolectric: the app's Koin bindings,
 * haptics played through a shadowed vibrator, a Room query for custom icons, alert dialog setup,
 * coroutine dispatcher selection and Lottie art tinting. SwitchTask is built with an integer that
 * selects what invoke does. Each test drives one selection and checks its effect on a shadow, the
 * database or a drawn bitmap. The vibrator and its shadow are shared fields, and the request
 * helper configures the shadow before building a haptic request.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.room.Room;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import dralalio.launcher.R;
import dralalio.launcher.categorization.CategorySource;
import dralalio.launcher.categorization.Categorizer;
import dralalio.launcher.categorization.CategoryStore;
import dralalio.launcher.savesystem.Database;

import java.time.Duration;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowVibrator.PrimitiveEffect;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Vibrator vibrator = app.getSystemService(Vibrator.class);
    /**
     * Shadow of the app's vibrator: tests set its capabilities and read back the primitives it
     * played.
     */
    private final ShadowVibrator shadow = shadowOf(vibrator);

    @Test
    public void theAppsKoinModulesGiveEachProviderUnderItsKeys() {
        // One singleton answers for both Categorizer and CategorySource, so the same object is
        // bound under two types.
        Object categorizer = KoinJavaComponent.get(Categorizer.class);
        assertSame(categorizer, KoinJavaComponent.get(CategorySource.class));
        // The "upstream" qualifier selects its own binding, and IconProvider and ActivityRef
        // resolve to one object under that name.
        Object icons = KoinJavaComponent.get(IconProvider.class, QualifierKt.named("upstream"));
        assertSame(icons, KoinJavaComponent.get(ActivityRef.class, QualifierKt.named("upstream")));
        assertSame(KoinJavaComponent.get(WidgetProvider.class), KoinJavaComponent.get(BindingTarget.class));
        assertSame(KoinJavaComponent.get(DockProvider.class), KoinJavaComponent.get(ColorProvider.class));
        // shortcut providers and app lookups are made anew for each request
        assertNotSame(KoinJavaComponent.get(ShortcutProvider.class), KoinJavaComponent.get(ShortcutProvider.class));
        assertNotSame(KoinJavaComponent.get(AppLookup.class), KoinJavaComponent.get(AppLookup.class));
        // Each of these must resolve to exactly its own class, not a subclass, and to the same
        // instance on every request.
        for (Class<?> single : new Class<?>[] {CategoryStore.class, SettingsProvider.class, AppsProvider.class,
                GridProvider.class, HiddenProvider.class, IconPackProvider.class, TagProvider.class,
                LabelProvider.class, SpanProvider.class}) {
            Object provider = KoinJavaComponent.get(single);
            assertSame(single, provider.getClass());
            assertSame(provider, KoinJavaComponent.get(single));
        }
    }

    /**
     * Marks the vibrator present with primitives 2, 3 and 4 supported, then builds the request; in
     * the ramp test each step value of 100 is matched by a 100 ms wait on the looper.
     */
    private HapticRequest request(long... steps) {
        shadow.setHasVibrator(true);
        shadow.setSupportedPrimitives(List.of(2, 3, 4));
        // a thud on the view, then strengths 0.5 and 0.7 at level 10: an average of 0.6 raised by 1.5
        return new HapticRequest(new HapticCallbacks(vibrator).feedback(0, new SwitchTask(2)),
                new HapticRequest.Holder(new FrameLayout(app)), new HapticMetrics(1.2f, 2, 10),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), steps);
    }

    /**
     * Last primitive recorded across every effect played so far; it fails with an index error if
     * nothing was played.
     */
    private PrimitiveEffect lastHaptic() {
        List<PrimitiveEffect> played = shadow.getPrimitiveSegmentsInPrimitiveEffects();
        return played.get(played.size() - 1);
    }

    @Test
    public void theHapticIsPlayedThenTheAverageAtOnce() {
        // With no steps there is no ramp, and the 0.6 average is played at once as primitive 4.
        new SwitchTask(0).invoke(request());
        assertEquals(4, lastHaptic().id);
        assertEquals(0.6f, lastHaptic().scale, 1e-6f);
    }

    @Test
    public void theRampRisesStepByStepToTheAverageRaisedByTheLevel() {
        // The first primitive, 2 at 0.25, plays at once; the three 100 ms steps then play
        // primitive 3 at 0.3, 0.6 and 0.9, equal thirds of 0.9, which is the 0.6 average times
        // 1.5.
        new SwitchTask(1).invoke(request(100, 100, 100));
        assertEquals(new PrimitiveEffect(2, 0.25f, 0), lastHaptic());
        // Runs what was posted with no delay before the clock is stepped, so each timed step
        // starts from a settled queue.
        shadowOf(Looper.getMainLooper()).idle();
        for (float scale : new float[] {0.3f, 0.6f, 0.9f}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(3, lastHaptic().id);
            assertEquals(scale, lastHaptic().scale, 1e-6f);
        }
    }

    @Test
    public void theTickHapticPlaysASofterSecondPrimitive() {
        shadow.setHasVibrator(true);
        shadow.setSupportedPrimitives(List.of(3));
        // Only primitive 3 is supported, and this selection plays it twice: first at 0.2, then at
        // 0.13.
        new HapticCallbacks(vibrator).feedback(0, new SwitchTask(26)).performHaptic(new FrameLayout(app));
        assertEquals(List.of(new PrimitiveEffect(3, 0.2f, 0), new PrimitiveEffect(3, 0.13f, 0)),
                shadow.getPrimitiveSegmentsInPrimitiveEffects());
    }

    @Test
    public void customIconsOfShownAppsAndShortcutsAreListed() {
        // An in-memory database that allows main-thread queries, since Robolectric runs the test
        // on the main thread.
        Database db = Room.inMemoryDatabaseBuilder(app, Database.class).allowMainThreadQueries().build();
        // Two custom icons: id 1 for item 7 of type 0, and id 2 for item 5 of type 2.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO CustomIcon (id, item_id, item_type, flags,"
                + " source_ippn, launcher_ippn, timestamp) VALUES (1, 7, 0, 1, '', '', 0), (2, 5, 2, 1, '', '', 0)");
        // App 7 refers to custom icon 1, so its icon is expected in the result.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO App (id, package_name, class_name, user, flags,"
                + " icon, icon_color, version_code, install_date, added_to_db_date, last_updated_date, label,"
                + " normalized_label, categories, store_cat, usage, rank, custom_icon_id)"
                + " VALUES (7, 'p', 'p.Main', 0, 0, x'01', 0, 0, 0, 0, 0, 'P', 'p', 0, 0, 0, 0, 1)");
        // a shortcut without flag 2 is left out
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Shortcut (id, package_name, user, shortcut_id,"
                + " launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color,"
                + " time_stamp, type, fallback_app_id, app_id, usage, rank, custom_icon_id)"
                + " VALUES (5, 'p', 0, 's', '', '', 'S', 's', 0, 0, 0, 0, 0, 0, 0, 0, 0, 2)");
        // Unchecked cast of the result; only the app's icon comes back, carrying its item id 7 and
        // type 0.
        List<CustomIconRef> refs = (List<CustomIconRef>) new SwitchTask(28).invoke(db);
        assertEquals(1, refs.size());
        assertEquals(7, refs.get(0).itemId);
        assertEquals(0, refs.get(0).itemType);
    }

    @Test
    public void defaultLauncherPromptIsConfiguredAndLeftForTheCallerToShow() {
        AlertDialogBuilder builder = new AlertDialogBuilder(app);
        new SwitchTask(24).invoke(builder);
        assertEquals(app.getText(R.string.keep_new_default_launcher_dialog_title_v2), builder.title);
        assertEquals(app.getText(R.string.keep_new_default_launcher_dialog_message_v2), builder.message);
        assertEquals(R.drawable.ic_ip_act_home, builder.iconRes);
        assertEquals(app.getText(R.string.button_keep), builder.positiveText);
        // This selection only fills the builder, so no dialog exists until show is called.
        assertNull(builder.dialog);
        AlertDialog shown = builder.show();
        // Button text can only be read from a created dialog, so the negative button is checked
        // after show.
        assertEquals(app.getText(R.string.button_switch_back), shown.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void calendarFilterErrorIsShownAtOnce() {
        AlertDialogBuilder builder = new AlertDialogBuilder(app);
        // Unlike the launcher prompt, this selection shows the dialog itself, so the latest
        // shadowed dialog is already showing.
        new SwitchTask(9).invoke(builder);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals(app.getText(R.string.error_no_calendars_found), builder.message);
    }

    @Test
    public void onlyACoroutineDispatcherIsPickedFromAContextElement() {
        // A dispatcher element comes back as the same object, while a Job, which is not a
        // dispatcher, yields null.
        assertSame(Dispatchers.getIO(), new SwitchTask(25).invoke(Dispatchers.getIO()));
        assertNull(new SwitchTask(25).invoke(JobKt.Job(null)));
    }

    // The update art's placeholder shape is drawn in the tint of its named layer, on either app theme
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUpdateArtIsTintedOnBothAppThemes() {
        // Both the default and the black theme are checked, because the expected colour is
        // resolved from the themed context.
        for (int theme : new int[] {R.style.DefaultTheme, R.style.DefaultTheme_Black}) {
            Context themed = new ContextThemeWrapper(app, theme);
            // Selection 21 on the assistant art must match palette 5's first colour, and selection
            // 23 on the widget stack art must match palette 3's.
            assertEquals(new ColorPalette(5).colorAt(themed, 0).color, drawnTint(themed, R.raw.icon_assistant, 21));
            assertEquals(new ColorPalette(3).colorAt(themed, 0).color, drawnTint(themed, R.raw.widget_stack_animation, 23));
        }
    }

    /**
     * Loads the art synchronously and applies the tint selection. It then draws into a 100 by 100
     * bitmap and samples the centre pixel, where the placeholder shape is expected. NATIVE
     * graphics mode makes the draw produce real pixels.
     */
    private static int drawnTint(Context context, int art, int tint) {
        LottieAnimationView view = new LottieAnimationView(context);
        view.setComposition(LottieCompositionFactory.fromRawResSync(context, art).getValue());
        new SwitchTask(tint).invoke(view);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.getDrawable().setBounds(0, 0, 100, 100);
        view.getDrawable().draw(new Canvas(bitmap));
        return bitmap.getPixel(50, 50);
    }
}
