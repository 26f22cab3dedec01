package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.os.VibrationEffect;
import android.os.vibrator.PrimitiveSegment;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.HashSet;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void defaultLauncherPromptIsConfiguredAndLeftForTheCallerToShow() {
        AlertDialogBuilder builder = new AlertDialogBuilder(app);
        new SwitchTask(24).invoke(builder);
        assertEquals(app.getText(R.string.keep_new_default_launcher_dialog_title_v2), builder.title);
        assertEquals(app.getText(R.string.keep_new_default_launcher_dialog_message_v2), builder.message);
        assertEquals(R.drawable.ic_ip_act_home, builder.iconRes);
        assertEquals(app.getText(R.string.button_keep), builder.positiveText);
        assertEquals(app.getText(R.string.button_switch_back), builder.negativeText);
        assertNull(builder.dialog);
        AlertDialog shown = builder.show();
        assertEquals(app.getText(R.string.button_switch_back), shown.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void calendarFilterErrorIsShownAtOnce() {
        AlertDialogBuilder builder = new AlertDialogBuilder(app);
        new SwitchTask(9).invoke(builder);
        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(app.getText(R.string.error_no_calendars_found), builder.message);
    }

    @Test
    public void tickHapticAddsASofterSecondPrimitive() {
        VibrationEffect.Composition composition = VibrationEffect.startComposition();
        VibrationBuilder builder = new VibrationBuilder(composition, new HashSet<>(Arrays.asList(3)));
        new SwitchTask(26).invoke(builder);
        assertEquals(Arrays.asList(new PrimitiveSegment(3, 0.2f, 0), new PrimitiveSegment(3, 0.13f, 0)),
                ((VibrationEffect.Composed) composition.compose()).getSegments());
    }

    @Test
    public void onlyACoroutineDispatcherIsPickedFromAContextElement() {
        assertSame(Dispatchers.getIO(), new SwitchTask(25).invoke(Dispatchers.getIO()));
        assertNull(new SwitchTask(25).invoke(JobKt.Job(null)));
    }
}
