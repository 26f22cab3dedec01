/*
 * Checks behaviour reached through ActionLambda and several activities. A shortcut pin request
 * opens an add-to-home-screen dialog that accepts the request only on OK. An introduction cue
 * fades in its view. The lock screen activity locks the device only when its admin receiver is
 * active. The global settings sheet writes switch changes to SharedPreferences and rebuilds its
 * rows from them. The row helper rebuilds the sheet through ActionLambda opcode 26 for every
 * lookup, so each lookup reflects what is stored at that moment.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Looper;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.theming.AppThemeManager;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ActionLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aShortcutPinRequestIsShownAsItsDialog() {
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "inbox").setShortLabel("Inbox")
                .setIntent(new Intent(Intent.ACTION_VIEW)).build();
        AtomicInteger accepted = new AtomicInteger();
        // The proxy stands in for the system side of the pin request. getShortcutInfo returns the
        // built shortcut, accept increments the counter and returns true, and every other method
        // returns null.
        IPinItemRequest inner = (IPinItemRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IPinItemRequest.class}, (proxy, method, args) -> method.getName().equals("getShortcutInfo") ? shortcut
                        : method.getName().equals("accept") ? (Object) (accepted.incrementAndGet() > 0) : null);
        // ReflectionHelpers calls the PinItemRequest constructor directly, wrapping the proxy as a
        // shortcut-type request. The intent can then carry it the way the system would.
        LauncherApps.PinItemRequest request = ReflectionHelpers.callConstructor(LauncherApps.PinItemRequest.class,
                ClassParameter.from(IPinItemRequest.class, inner),
                ClassParameter.from(int.class, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);

        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        // Creating AddItemActivity shows the dialog at once, so it is the latest dialog and needs
        // no further call.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.app_options_add_to_home_screen), shadowOf(dialog).getTitle().toString());
        assertEquals("Inbox", ((TextView) dialog.findViewById(R.id.preview_label)).getText().toString());

        // Close leaves the request unanswered; OK pins the shortcut
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, accepted.get());
        // The first activity finished after Close, so a fresh one is built from the same intent to
        // test the OK path.
        Robolectric.buildActivity(AddItemActivity.class, intent).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count goes from 0 to 1, so OK calls accept exactly once and Close never did.
        assertEquals(1, accepted.get());
    }

    @Test
    public void anIntroductionCueShowsItsView() {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        new ActionLambda(25, intro).invoke("terms_in");
        // Advancing the main looper by one second lets the cue's fade finish, so the terms view is
        // fully opaque afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, intro.termsView.getAlpha(), 0f);
        assertTrue(intro.termsShown);
    }

    @Test
    public void theLockScreenLocksThroughTheAdminPolicyAndClosesWithoutIt() {
        // With no active device admin, the activity finishes during create and the keyguard stays
        // unlocked.
        assertTrue(Robolectric.buildActivity(LockScreenActivity.class).create().get().isFinishing());
        assertFalse(context.getSystemService(KeyguardManager.class).isKeyguardLocked());

        // Registering LockAdminReceiver as an active admin lets the activity lock the keyguard and
        // stay open.
        shadowOf(context.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(context, LockAdminReceiver.class));
        LockScreenActivity locking = Robolectric.buildActivity(LockScreenActivity.class).create().get();
        assertTrue(context.getSystemService(KeyguardManager.class).isKeyguardLocked());
        assertFalse(locking.isFinishing());
    }

    @Test
    public void theGlobalSettingsSheetStoresAChoice() {
        SharedPreferences preferences = context.getSharedPreferences("global", Context.MODE_PRIVATE);
        GlobalSettingsSheet sheet = new GlobalSettingsSheet(context, preferences, new AppThemeManager(context), new LayoutConfig(), code -> Unit.INSTANCE);
        DialogBuilder.Item scrollbar = row(sheet, R.string.pref_hide_scrollbar);
        assertEquals(Boolean.FALSE, scrollbar.checked);

        // The switch's callback takes its key and the new value, and writes the value under the
        // scrollbar preference key.
        scrollbar.onCheckedChange.invoke(scrollbar.key, true);
        assertTrue(preferences.getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR", false));
        assertEquals(Boolean.TRUE, row(sheet, R.string.pref_hide_scrollbar).checked);
        // the status bar's switch shows off where the layout can't hide it, whatever is stored
        row(sheet, R.string.pref_hide_status_bar).onCheckedChange.invoke(null, true);
        LayoutConfig cutout = new LayoutConfig();
        cutout.canHideStatusBar = false;
        // This second sheet shares the same preferences but uses a layout that cannot hide the
        // status bar.
        GlobalSettingsSheet underCutout = new GlobalSettingsSheet(context, preferences, new AppThemeManager(context), cutout, code -> Unit.INSTANCE);
        // Both sheets read the same stored true. The one whose layout cannot hide the bar still
        // shows its switch off.
        assertEquals(Boolean.TRUE, row(sheet, R.string.pref_hide_status_bar).checked);
        assertEquals(Boolean.FALSE, row(underCutout, R.string.pref_hide_status_bar).checked);
    }

    /**
     * Builds the sheet's rows on a fresh DialogBuilder and returns the first row whose title
     * matches the string resource. findFirst().get() throws if no row has that title.
     */
    private DialogBuilder.Item row(GlobalSettingsSheet sheet, int titleRes) {
        DialogBuilder builder = new DialogBuilder(context);
        new ActionLambda(26, sheet).invoke(builder);
        return builder.items.stream().filter(item -> context.getString(titleRes).equals(String.valueOf(item.title))).findFirst().get();
    }
}
