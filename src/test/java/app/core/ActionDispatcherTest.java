package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.core.SheetViews.row;
import static app.core.SheetViews.show;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import java.util.Arrays;
import java.util.Collections;

import dralalio.launcher.icon.IconShape;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// ActionDispatcher's opcodes, by the feature they serve (onboarding through HomeActivity's tests).
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("dispatcher", Context.MODE_PRIVATE);

    @Test
    public void onboardingTipIsDismissedForGoodAndAStepAsksForTheNextPrompt() {
        TutorialState tutorial = new TutorialState(prefs, true);
        // Opcode 0 returns true, clears the tutorial's shown flag, and writes false under the
        // most-used tutorial key. The read uses a default of true, so only a stored false passes.
        assertEquals(true, new ActionDispatcher(0, tutorial).invoke(null));
        assertFalse(tutorial.shown);
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true));

        TipManager scheduler = new TipManager();
        ProgressState step = new ProgressState(new StoredPreference(prefs, "step", false), scheduler);
        // Opcode 17 sets the step's stored flag and registers the step with the scheduler as the
        // requester of the customize-home-screen prompt.
        assertEquals(true, new ActionDispatcher(17, step).invoke(null));
        assertEquals(true, step.flag.getValue());
        assertSame(step, scheduler.requested.get(PromptType.ONBOARDING_CUSTOMIZE_HOME_SCREEN));
    }

    @Test
    public void plumbingNumbersNamesCompletesJobsAndNamesDuplicateVariants() {
        NumberingState counter = new NumberingState();
        // Opcode 6 prefixes each element's name with a counter held in the shared NumberingState.
        // The first call gives "0:a" and the second "1:b".
        assertEquals("0:a", new ActionDispatcher(6, counter).invoke(new NamedElement("a")));
        assertEquals("1:b", new ActionDispatcher(6, counter).invoke(new NamedElement("b")));

        CompletableDeferred<Object> job = CompletableDeferredKt.CompletableDeferred(null);
        // Opcode 13 completes the deferred job when it is given a throwable and returns Unit.
        assertEquals(Unit.INSTANCE, new ActionDispatcher(13, job).invoke(new IllegalStateException()));
        assertTrue(job.isCompleted());

        // Opcode 16 reports the duplicated variant ids in an error message that names the block.
        // Here block "b1" with duplicate {x} gives the expected text.
        assertEquals("duplicate variant ids in block 'b1': [x]",
                new ActionDispatcher(16, new BlockVariants(new BlockVariants.Block("b1"))).invoke(Collections.singleton("x")));
    }

    @Test
    public void iconDialogsListTheirChoices() {
        Context context = RuntimeEnvironment.getApplication();
        DialogBuilder reset = new DialogBuilder(context);
        // Opcode 2 joins the given app labels with ", " into the reset dialog's message and adds
        // the Icon Assistant row with its "Auto-restore" line.
        new ActionDispatcher(2, Arrays.asList("Mail", "Maps")).invoke(reset);
        AlertDialog resetShown = show(reset);
        assertTrue(shadowOf(resetShown).getMessage().toString().contains("Mail, Maps"));
        assertEquals("Enable Icon Assistant\nAuto-restore", row(resetShown, "Enable Icon Assistant").getText().toString());

        DialogBuilder picker = new DialogBuilder(context);
        // Opcode 4 builds the icon shape picker from the shape source and the stored shape
        // preference. Circle is labelled as the default.
        new ActionDispatcher(4, new IconShapeState(new IconShapeSource(), new IconShapePreferences(prefs))).invoke(picker);
        AlertDialog shown = show(picker);
        assertEquals("Icon shape", shadowOf(shown).getTitle().toString());
        assertEquals("Circle\nDefault", row(shown, "Circle").getText().toString());
        RadioButton squircle = (RadioButton) row(shown, "Squircle");
        // Clicking one radio row checks it, unchecks the others, and stores the shape's id under
        // the icon shape key.
        squircle.performClick();
        assertTrue(squircle.isChecked());
        assertFalse(((RadioButton) row(shown, "Rounded square")).isChecked());
        assertEquals(IconShape.SQUIRCLE.id, prefs.getInt("dralalio.launcher.key.ICON_SHAPE", -1));
        // the reshape switch stores its change
        row(shown, "Reshape").performClick();
        // The default of true on the read means the assertion only passes if the click stored
        // false.
        assertFalse(prefs.getBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true));
    }

    @Test
    public void accountChoosesAVerifyMethodAndKeepsTheJobToRunAfterIt() {
        DialogBuilder chooser = new DialogBuilder(RuntimeEnvironment.getApplication());
        // Opcode 15 titles the chooser "Sign in" and lists Google before email as the verify
        // methods.
        new ActionDispatcher(15, new SignInMethod()).invoke(chooser);
        assertEquals("Sign in", chooser.title.toString());
        assertEquals(Arrays.asList(VerifyMethod.GOOGLE, VerifyMethod.EMAIL),
                Arrays.asList(chooser.items.get(0).key, chooser.items.get(1).key));

        Keychain keychain = new Keychain();
        // Opcode 19 puts a Group job on the keychain, built around the requirement's callback.
        new ActionDispatcher(19, new RequirementState(() -> Unit.INSTANCE)).invoke(keychain);
        assertTrue(keychain.job instanceof Group);
    }

    @Test
    public void homeExplainsAnUnknownFileType() {
        dralalio.launcher.ui.HomeActivity home = org.robolectric.Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup().get();
        AlertDialogBuilder alert = new AlertDialogBuilder(home);
        // Opcode 20 writes the unknown-file-type message, which names the two accepted extensions,
        // onto the alert builder.
        new ActionDispatcher(20, home).invoke(alert);
        assertEquals("Unknown file type. The launcher opens .nlb and .nlt files.", alert.message.toString());
    }

    @Test
    public void aSettingsSwitchIsEnabledOnlyWithItemsToActOn() {
        android.view.View sw = new android.view.View(RuntimeEnvironment.getApplication());
        // Opcode 1 enables the view only for a nonzero count: ToggleState(0) disables it and
        // ToggleState(2) enables it.
        new ActionDispatcher(1, new ToggleState(0)).invoke(sw);
        assertFalse(sw.isEnabled());
        new ActionDispatcher(1, new ToggleState(2)).invoke(sw);
        assertTrue(sw.isEnabled());
    }
}
