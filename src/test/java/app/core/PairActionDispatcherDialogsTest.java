/*
 * Checks the dialogs that PairActionDispatcher builds. Its first integer argument picks the
 * action, and the remaining arguments are the data that action works on. Most cases invoke it with
 * an AlertDialogBuilder or DialogBuilder, then read the builder's fields or find the shown dialog
 * through ShadowDialog and press its buttons. Clicks post their work, so the main looper is idled
 * before checking started intents, the clipboard, or state written back into the passed objects.
 * The last case invokes the dispatcher with a plain result instead of a builder.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.core.SheetViews.row;
import static app.core.SheetViews.show;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PairActionDispatcherDialogsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void iconPackProgressSaysOptimizingForTheAssistantMode() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        IconPackSession session = new IconPackSession(new IconPackInfo("Pack"), new FeatureState(true, true), null, "key");
        // With selector 0 and the assistant autocorrect mode, the progress dialog is titled as
        // optimizing. A null mode gives the changing title on the same builder.
        assertEquals(Unit.INSTANCE, new PairActionDispatcher(0, IconPackMode.IA_AUTOCORRECT_AND_RESTORE, session).invoke(dialog));
        assertEquals(app.getText(R.string.optimizing_icon_pack), dialog.title);
        assertEquals("ICON_PACK", dialog.tag);
        new PairActionDispatcher(0, null, session).invoke(dialog);
        assertEquals(app.getText(R.string.changing_icon_pack), dialog.title);
    }

    @Test
    public void assistantSwitchedOffDropsTheCollectedColours() {
        FeatureState features = new FeatureState(true, true);
        ColorCollector collector = new ColorCollector();
        collector.colors.add(0xff0000);
        DialogBuilder dialog = new DialogBuilder(app);
        new PairActionDispatcher(new IconPackSession(new IconPackInfo("Pack"), features, null, "key"), collector).invoke(dialog);
        dialog.create();
        // The switch is found by using the session's key as its view tag, and create is called
        // first so the rows are built.
        Switch toggle = dialog.rows.findViewWithTag("key");
        assertTrue(toggle.isChecked());
        // Turning the switch off clears the feature flag and empties the collected colours.
        toggle.setChecked(false);
        assertFalse(features.toggled);
        assertTrue(collector.colors.isEmpty());
    }

    @Test
    public void inviteRewardFallsBackToFiftyDaysAndLifetimeGetsItsOwnText() {
        InviteState invite = new InviteState(app, new RemoteConfig(), "https://invite.example/abc");
        // With a new RemoteConfig the invitee reward reads as 50 days, and the LIFETIME tier gives
        // the inviter a text of its own.
        new PairActionDispatcher(3, invite, RewardTier.LIFETIME).invoke(new DialogBuilder(app));
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        String reward = app.getString(R.string.invite_reward_placeholder, "50 days");
        // Each row's text is its heading, a newline and the description, and SheetViews.row finds
        // the row by its heading.
        assertEquals("Your friend gets\n" + app.getString(R.string.invite_dialog_invitee_reward_description, reward),
                row(shown, "Your friend gets").getText().toString());
        assertEquals("You get\n" + app.getString(R.string.invite_dialog_inviter_reward_description_lifetime_subscription),
                row(shown, "You get").getText().toString());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts an intent that carries the share intent as EXTRA_INTENT, and
        // that share intent's text is the invite link.
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("https://invite.example/abc", shared.getStringExtra(Intent.EXTRA_TEXT));

        // A null tier switches the inviter to the no-pro text, which carries the same reward.
        new PairActionDispatcher(3, invite, null).invoke(new DialogBuilder(app));
        assertEquals("You get\n" + app.getString(R.string.invite_dialog_inviter_reward_description_no_pro, reward),
                row((AlertDialog) ShadowDialog.getLatestDialog(), "You get").getText().toString());
    }

    @Test
    public void appUsageSheetOffersBothContactAndCopy() {
        // Selector 24 shows the usage text with a neutral Contact button and a positive button
        // that copies it.
        new PairActionDispatcher(24, "Maps: 2h", new SupportContact("help@app.example")).invoke(new DialogBuilder(app));
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        Button contact = shown.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Contact", contact.getText().toString());
        contact.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(app).getNextStartedActivity();
        // The mail intent's address is the scheme-specific part of its data. The body quotes the
        // usage text inside a fenced block.
        assertEquals("help@app.example", mail.getData().getSchemeSpecificPart());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("```\nMaps: 2h\n```"));

        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The copy button puts the usage text on the clipboard unchanged.
        assertEquals("Maps: 2h", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void notificationFixOptionOpensItsSettingsAndShowsAsPicked() {
        DialogBuilder dialog = new DialogBuilder(app);
        new PairActionDispatcher(25, new NotificationFixer(), app).invoke(dialog);
        AlertDialog shown = show(dialog);
        RadioButton autostart = (RadioButton) row(shown, "Autostart");
        // Clicking an option starts its settings screen at once, without idling the looper, and
        // marks only that option as checked.
        autostart.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(autostart.isChecked());
        assertFalse(((RadioButton) row(shown, "Battery")).isChecked());
    }

    @Test
    public void outdatedPromptOpensTheStorePageAndReportsItsDismissal() {
        List<Object> dismissed = new ArrayList<>();
        // Raw Function2 that records the builder each time the dismiss callback runs; its second
        // argument is ignored.
        Function2 onDismiss = (builder, unused) -> dismissed.add(builder);
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        new PairActionDispatcher(5, onDismiss, new UpdatePrompt(app)).invoke(dialog);
        // The positive button opens the store page for this app's package through a market URI.
        dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), started.getDataString());
        dialog.dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the dialog runs the callback exactly once.
        assertEquals(1, dismissed.size());
    }

    @Test
    public void updatesStoppedDismissMarksTheNoticeDismissed() {
        PageHolder page = new PageHolder(app, "https://help.example/options");
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        new PairActionDispatcher(4, "8.0", page).invoke(dialog);
        AlertDialog shown = dialog.show();
        // The negative button of the updates-stopped notice marks the page holder as dismissed.
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.dismissed);
    }

    @Test
    public void renameDialogGivesTheItemTheTypedLabelAndAnEmptyFieldItsOwnName() {
        // A minimal lifecycle owner; LifecycleRegistry.createUnsafe skips the registry's
        // main-thread checks.
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        // The item being renamed has "Music" as its own name.
        StatusHolder status = new StatusHolder(new ColorItem(new ItemInfo(null), new ColorValue(2, 0), "Music", new ItemExtras(),
                new ItemOptions(), 2, new ItemEnvironment(app, null, null, owner), new ComponentName("pkg", "pkg.Music")));
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        new PairActionDispatcher(7, status, "Music").invoke(dialog);
        dialog.show();
        assertEquals(app.getString(R.string.app_options_rename, "Music"), dialog.title);
        // The rename field takes plain text with suggestions turned off.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, dialog.input.getInputType());
        // Surrounding spaces are trimmed before the label is stored.
        dialog.input.setText(" Tunes ");
        dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tunes", status.label);

        AlertDialogBuilder again = new AlertDialogBuilder(app);
        new PairActionDispatcher(7, status, "Music").invoke(again);
        again.show();
        again.input.setText("");
        again.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty field stores a null label, so the item falls back to its own name "Music".
        assertNull(status.label);
    }

    @Test
    public void pendingJobIsCancelledBeforeTheResultIsAccepted() {
        Job job = JobKt.Job(null);
        List<Boolean> cancelledAtAccept = new ArrayList<>();
        java.util.function.Consumer<Object> task = result -> cancelledAtAccept.add(job.isCancelled());
        // The consumer records whether the job was already cancelled when the result reached it. A
        // single true entry shows that cancelling comes first and the result is accepted once.
        new PairActionDispatcher(9, job, task).invoke("result");
        assertEquals(List.of(true), cancelledAtAccept);
    }
}
