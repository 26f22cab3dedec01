/*
 * Checks the branches of ActionDispatcher4 for opcodes 20 to 28 and its default branch. Each test
 * builds the dispatcher with an opcode and a receiver object, calls invoke with the argument that
 * branch expects, and then checks the return value, the receiver's changed state, a dialog built
 * on a builder, or the activity that gets started. The shortcut sync test uses an in-memory Room
 * database and Robolectric's LauncherApps shadow. The dialog tests use SheetViews helpers to show
 * the dialog and find its rows by text.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.core.SheetViews.row;
import static app.core.SheetViews.show;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Looper;
import android.os.Process;
import android.os.UserManager;
import android.view.View;
import android.widget.TextView;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Opcodes 20 to 28 and the default branch of ActionDispatcher4.
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcher4SyncAndSearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE);

    /**
     * Builds an AppItemInfo from a dynamic proxy. Default interface methods run their real bodies
     * through invokeDefault, getCustomLabel returns the given label, and every other abstract
     * method returns null. The usage breaker dialog can then list the apps by label without a real
     * app record behind them.
     */
    private static AppItemInfo app(String label) {
        InvocationHandler handler = (proxy, method, args) -> method.isDefault()
                ? InvocationHandler.invokeDefault(proxy, method, args)
                : method.getName().equals("getCustomLabel") ? label : null;
        return (AppItemInfo) Proxy.newProxyInstance(AppItemInfo.class.getClassLoader(), new Class<?>[] {AppItemInfo.class}, handler);
    }

    @Test
    public void shortcutSyncRefreshesChangedRowsDeletesGoneOnesAndAddsNewOnes() {
        Database database = Room.inMemoryDatabaseBuilder(app, Database.class).allowMainThreadQueries().build();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // ShortcutInfo.Builder gives a shortcut the package of its context
        String pkg = app.getPackageName();
        // The user serial is written into the stored rows and into the PackageUserKey. This lets
        // the stored rows and the launcher's shortcuts match on the same user.
        long serial = app.getSystemService(UserManager.class).getSerialNumberForUser(Process.myUserHandle());
        String insert = "INSERT INTO Shortcut (id, package_name, shortcut_id, user, label, type, rank, flags,"
                + " launch_intents, categories, normalized_label, icon_color, original_icon_color, time_stamp,"
                + " fallback_app_id, app_id, usage) VALUES (?, ?, ?, ?, ?, 0, ?, ?, '', '', '', 0, 0, 0, 0, 0, 0)";
        // Row 7 stores shortcut "a" with rank 1 and flags 64. The launcher reports "a" with rank 2
        // below, so the sync has to refresh the rank and carry the stored id and flags over.
        db.execSQL(insert, new Object[] {7, pkg, "a", serial, "A", 1, 64});
        // Row 8 stores a shortcut that the launcher no longer reports, so the sync should remove
        // it.
        db.execSQL(insert, new Object[] {8, pkg, "gone", serial, "G", 0, 0});
        LauncherApps launcherApps = app.getSystemService(LauncherApps.class);
        // Without host permission the shadow would not hand the dynamic shortcuts to the launcher
        // side, and the sync would see none.
        shadowOf(launcherApps).setHasShortcutHostPermission(true);
        for (String id : new String[] {"a", "new"}) {
            shadowOf(launcherApps).addDynamicShortcut(new ShortcutInfo.Builder(app, id).setShortLabel(id)
                    .setIntent(new Intent(Intent.ACTION_VIEW)).setRank(id.equals("a") ? 2 : 0).build());
        }
        // The request covers only the one package and user key. The final false argument is passed
        // as the test needs it.
        ShortcutUpdateRequest request = new ShortcutUpdateRequest(new ShortcutMapper(),
                Collections.singleton(new PackageUserKey(pkg, serial)), new LauncherShortcuts(app),
                new ShortcutStorage(database), new UserResolver(app), false);
        ShortcutChangeSink sink = new ShortcutChangeSink();

        // Worked case: stored {7:"a", 8:"gone"} against reported {"a", "new"} gives two upserts
        // ("a" refreshed, "new" with id 0 because it has no stored row) and one removal (row 8).
        // The removal is reported with item type 2.
        assertEquals(Unit.INSTANCE, new ActionDispatcher4(20, request).invoke(sink));

        assertEquals(2, sink.upserts.size());
        ShortcutEntity refreshed = sink.upserts.get(0);
        // the stored row's id and launcher flags stay, the rank is the current one
        assertEquals(Arrays.asList("a", 7L, 64, 2), Arrays.asList(refreshed.shortcutId, refreshed.id, refreshed.flags, refreshed.rank));
        assertEquals(Arrays.asList("new", 0L), Arrays.asList(sink.upserts.get(1).shortcutId, sink.upserts.get(1).id));
        assertEquals(1, sink.removals.size());
        assertEquals(Arrays.asList(8, 2), Arrays.asList(sink.removals.get(0).id, sink.removals.get(0).itemType));
        // The table goes from two rows to one. So the removal of row 8 reaches the database, while
        // the upserts are only checked through the sink.
        try (android.database.Cursor count = db.query("SELECT COUNT(*) FROM Shortcut")) {
            count.moveToFirst();
            assertEquals(1, count.getInt(0));
        }
    }

    @Test
    public void searchSuggestionEncodesTheTrimmedQueryAndComparesIgnoringCase() {
        // Opcode 28 fills the engine's %s template with the trimmed query, URL-encoded. For
        // example, " a b " becomes "a b" and then "a%20b". The suggestion keeps the untrimmed
        // query text.
        SearchSuggestion suggestion = (SearchSuggestion) new ActionDispatcher4(28, new SearchEngine("https://s.example/?q=%s")).invoke(" a b ");
        assertEquals(" a b ", suggestion.query);
        assertEquals("https://s.example/?q=a%20b", suggestion.url);
        SearchSuggestion cats = new SearchSuggestion("Cats", "u");
        // Opcode 27 returns false when the input equals the suggestion's query ignoring case
        // ("cATS" against "Cats"). It returns true for a different query, and also when there is
        // no suggestion at all.
        assertEquals(false, new ActionDispatcher4(27, cats).invoke("cATS"));
        assertEquals(true, new ActionDispatcher4(27, cats).invoke("dogs"));
        assertEquals(true, new ActionDispatcher4(27, null).invoke("dogs"));
    }

    @Test
    public void webSuggestionsConsentIsStoredOnlyWhenAccepted() {
        WebSuggestionsConsent consent = new WebSuggestionsConsent(prefs);
        AlertDialogBuilder builder = new AlertDialogBuilder(app);
        // Opcode 99 is outside the handled range, so the call takes the default branch, which puts
        // the web suggestions consent dialog on the builder.
        new ActionDispatcher4(99, consent).invoke(builder);
        AlertDialog dialog = builder.show();
        // Declining stores false. Accepting afterwards stores true. Each click is followed by
        // idling the main looper so the click's posted work runs before the stored value is read.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, consent.accepted.getValue());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, consent.accepted.getValue());
    }

    @Test
    public void dismissingTheUpdateTipAndTheSurveyIsRemembered() {
        UpdateTip tip = new UpdateTip(prefs);
        // Opcode 21 consumes the dismiss event by returning TRUE and records the dismissed
        // version. The test expects the value 1618.
        assertEquals(Boolean.TRUE, new ActionDispatcher4(21, tip).invoke(new DismissEvent()));
        assertEquals(1618, tip.dismissedVersion.getValue());

        List<Object> navigated = new ArrayList<>();
        // The Function2 records each destination the survey asks to navigate to, so the test can
        // check that exactly one navigation happened.
        UsageBreakerSurvey survey = new UsageBreakerSurvey(prefs, (Function2) (destination, from) -> navigated.add(destination));
        // Opcode 22 marks the survey as shown, hides it, and navigates once to the survey
        // destination.
        assertEquals(Boolean.TRUE, new ActionDispatcher4(22, survey).invoke(new DismissEvent()));
        assertEquals(true, survey.surveyShown.getValue());
        assertFalse(survey.visible);
        assertEquals(Collections.singletonList(Destination.USAGE_BREAKER_SURVEY), navigated);
    }

    @Test
    public void usageBreakerSetupCountsPickedAppsOnlyInMultiSelection() {
        List<Object> picked = new ArrayList<>();
        // Options(true) puts the setup in multi-selection mode with two labelled apps and no
        // existing rule. The first callback records the value that the select row reports, and the
        // last records the apps that the positive button confirms.
        UsageBreakerSetup setup = new UsageBreakerSetup(new ContinueState(new ContinueState.Options(true)),
                Arrays.asList(app("Maps"), app("News")), null, multi -> picked.add(multi), null, apps -> picked.add(apps));
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        DialogBuilder dialog = new DialogBuilder(launcher);
        new ActionDispatcher4(23, setup).invoke(dialog);
        AlertDialog shown = show(dialog);
        String select = app.getString(R.string.select_leisure_apps);
        String description = app.getString(R.string.select_leisure_apps_description);
        // no rule yet: nothing to remove
        assertEquals(View.GONE, shown.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        row(shown, "Learn more").performClick();
        // The help row starts a view intent on the help article, and the launcher activity's
        // shadow captures that intent.
        assertEquals("https://help.app.example/article/181-usage-breaker", shadowOf(launcher).getNextStartedActivity().getDataString());
        TextView row = row(shown, select);
        // In multi-selection mode the row's second line counts the picked apps and lists their
        // labels ("2 apps: Maps, News") before the description.
        assertEquals(select + "\n2 apps: Maps, News · " + description, row.getText().toString());
        row.performClick();
        assertEquals(Arrays.asList(true), picked);

        UsageBreakerSetup single = new UsageBreakerSetup(new ContinueState(new ContinueState.Options(false)),
                Arrays.asList(app("Maps")), null, multi -> null, "rule", apps -> picked.add(apps));
        DialogBuilder other = new DialogBuilder(app);
        new ActionDispatcher4(23, single).invoke(other);
        AlertDialog otherShown = show(other);
        // With Options(false), the single app is not counted, so the line reads "0 apps" and lists
        // no labels.
        assertEquals(select + "\n0 apps · " + description, row(otherShown, select).getText().toString());
        assertEquals("Remove", otherShown.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The positive button hands single.selectedApps to the apps callback. The looper is idled
        // first so the click's posted work has run.
        otherShown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, single.selectedApps), picked);
    }

    @Test
    public void clockWidgetClickOpensDateSettings() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // Opcode 25 treats a click on the clock view as a request to open the system date settings
        // from the widget's activity.
        new ActionDispatcher4(25, new ClockWidget(launcher)).invoke(new View(launcher));
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
