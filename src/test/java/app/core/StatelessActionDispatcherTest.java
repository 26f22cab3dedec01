/*
 * Tests StatelessActionDispatcher: its constructor id picks one action, and invoke applies that
 * action to a single untyped argument. The argument may be a dialog builder, a Context, a
 * database, a vibration builder or a home-screen item. Dialog cases are shown through SheetViews,
 * and their rows are found by text. Database cases run on an in-memory SQLite table, and haptic
 * cases compose effects and compare the segments. The last test shows that an argument of the
 * wrong type fails with a ClassCastException.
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
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.VibrationEffect;
import android.os.vibrator.PrimitiveSegment;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StatelessActionDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void discoverySurveyOffersItsChannelsWithAHeartFootnote() {
        DialogBuilder dialog = new DialogBuilder(app);
        // Case 9 only configures the builder and returns Unit; the dialog appears when show is
        // called afterwards.
        assertEquals(Unit.INSTANCE, new StatelessActionDispatcher(9).invoke(dialog));
        AlertDialog shown = show(dialog);
        RadioButton store = (RadioButton) row(shown, "Google play store");
        // A row's text is its title, a newline, then its description.
        assertEquals("Google play store\nGoogle play store description", store.getText().toString());
        RadioButton advertisement = (RadioButton) row(shown, "Advertisement");
        // Clicking another choice unchecks the first, so the choices act as one radio group.
        advertisement.performClick();
        assertTrue(advertisement.isChecked());
        assertFalse(store.isChecked());
        // the footnote stands under the choices, its heart last
        ViewGroup rows = (ViewGroup) store.getParent();
        Spanned note = (Spanned) ((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText();
        // The footnote is the resource string followed by two more characters, and the
        // CenteredImageSpan starts on the last of them.
        assertEquals(app.getString(R.string.survey_participation_improves_niagara_launcher) + "\u202f ", note.toString());
        assertEquals(note.length() - 1, note.getSpanStart(note.getSpans(0, note.length(), CenteredImageSpan.class)[0]));
    }

    @Test
    public void phoneSatisfactionQuestionRunsFromVeryDissatisfiedToVerySatisfied() {
        // Case 6 takes a Context and returns a SurveyQuestion with six options, the first very
        // dissatisfied and the last very satisfied.
        SurveyQuestion question = (SurveyQuestion) new StatelessActionDispatcher(6).invoke(app);
        assertEquals(6, question.options.size());
        assertEquals(SurveyResponseType.VERY_DISSATISFIED, question.options.get(0).type);
        assertEquals(SurveyResponseType.VERY_SATISFIED, question.options.get(5).type);
        assertEquals(app.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description), question.options.get(5).description);
        // Options need not have a description: the second has none, while the last has one from
        // resources.
        assertNull(question.options.get(1).description);
        assertEquals(R.drawable.ic_ip_act_sentiment_dissatisfied, question.options.get(1).iconRes);
    }

    @Test
    public void surveyPromptTakesTitleAndMessageFromItsResources() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        new StatelessActionDispatcher(8).invoke(dialog);
        // Case 8 fills the title, the message and a confirm button from string resources, and
        // turns on the close button.
        assertEquals(app.getText(R.string.wi_survey_stop_receiving_surveys_title), dialog.title);
        assertEquals(app.getText(R.string.wi_survey_stop_receiving_surveys_message), dialog.message);
        assertEquals(app.getText(R.string.button_confirm), dialog.positiveText);
        assertTrue(dialog.closeButton);
    }

    @Test
    public void backupNotIncludedDialogNamesTheThemesSettingAndLinksToHelp() {
        DialogBuilder dialog = new DialogBuilder(app);
        new StatelessActionDispatcher(19).invoke(dialog);
        // Case 19 tags the dialog's source as BACKUP.
        assertEquals("BACKUP", dialog.sourceTag);
        Spanned wallpapers = (Spanned) dialog.items.get(0).description;
        String themes = app.getString(R.string.pref_user_themes_title);
        // The theme setting's title is found inside the first item's description, and exactly one
        // ShadeSpan covers it.
        int at = wallpapers.toString().indexOf(themes);
        assertTrue(at >= 0);
        assertEquals(1, wallpapers.getSpans(at, at + themes.length(), ShadeSpan.class).length);
        // Running the button action starts a VIEW intent for the backup help URL.
        dialog.buttonAction.invoke(dialog);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(ButtonAction.BACKUP_HELP_URL, opened.getDataString());
    }

    @Test
    public void backupLoadingDialogShowsASpinnerThatTouchOutsideCannotClose() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        new StatelessActionDispatcher(18).invoke(dialog);
        // Case 18 shows its dialog as part of invoke, with a ProgressBar as the dialog's view.
        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertTrue(shadowOf(shown).getView() instanceof ProgressBar);
        assertFalse(dialog.dismissOnTouchOutside);
        // the caller shows the configured dialog again, which applies the flag
        dialog.show();
        assertFalse(shadowOf(shown).isCancelableOnTouchOutside());
    }

    @Test
    public void restoreFailedDialogCarriesTheCauseAsItsMessage() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        new StatelessActionDispatcher(20).invoke(dialog);
        // Case 20 takes its title, message and okay button from string resources. The message
        // names an invalid file as the cause.
        assertEquals(app.getText(R.string.backup_restore_failed), dialog.title);
        assertEquals(app.getText(R.string.backup_restore_failed_cause_invalid_file), dialog.message);
        assertEquals(app.getText(R.string.button_okay), dialog.positiveText);
    }

    @Test
    public void usageBreakerAlertJoinsItsTitleFromTwoStrings() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(app);
        new StatelessActionDispatcher(10).invoke(dialog);
        // The title is the usage-breaker string, one space, then the enabled-state string.
        assertEquals(app.getString(R.string.usage_breaker) + " " + app.getString(R.string.state_enabled), dialog.title.toString());
        assertEquals(R.drawable.ic_ip_act_timer, dialog.iconRes);
    }

    @Test
    public void feedDeletesRemoveTheBoundTypeThenEverything() {
        // A null name makes the database in-memory, so each run starts with an empty Feed table
        // created by onCreate.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name(null).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE Feed (id INTEGER PRIMARY KEY, type INTEGER)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // The rows hold types 1, 3, 3 and 4. Case 14 deletes the type fixed inside it, here both
        // rows of type 3, leaving 1 and 4; case 15 then deletes every row.
        db.execSQL("INSERT INTO Feed (type) VALUES (1), (3), (3), (4)");
        new StatelessActionDispatcher(14).invoke(db);
        assertEquals(Arrays.asList(1L, 4L), types(db));
        new StatelessActionDispatcher(15).invoke(db);
        assertEquals(Arrays.asList(), types(db));
        helper.close();
    }

    /**
     * Reads the type column in id order, so the list follows insertion order.
     */
    private static List<Long> types(SupportSQLiteDatabase db) {
        List<Long> types = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT type FROM Feed ORDER BY id")) {
            while (cursor.moveToNext()) {
                types.add(cursor.getLong(0));
            }
        }
        return types;
    }

    @Test
    public void hapticCompositionsAddTheirPrimitives() {
        VibrationEffect.Composition composition = VibrationEffect.startComposition();
        // The set holds the primitive ids the builder may use. Case 28 adds primitive 3 twice at
        // scale 0.1, the second with a 500 ms delay.
        VibrationBuilder builder = new VibrationBuilder(composition, new HashSet<>(Arrays.asList(3)));
        new StatelessActionDispatcher(28).invoke(builder);
        assertTrue(builder.valid);
        assertEquals(Arrays.asList(new PrimitiveSegment(3, 0.1f, 0), new PrimitiveSegment(3, 0.1f, 500)),
                ((VibrationEffect.Composed) composition.compose()).getSegments());
    }

    @Test
    public void hapticCompositionFallsBackToAClickWhereThudIsMissing() {
        VibrationEffect.Composition composition = VibrationEffect.startComposition();
        // With 5 and 1 in the set, case 26 adds primitive 5 at once and primitive 1 after 10 ms,
        // both at scale 0.2.
        VibrationBuilder builder = new VibrationBuilder(composition, new HashSet<>(Arrays.asList(5, 1)));
        new StatelessActionDispatcher(26).invoke(builder);
        assertTrue(builder.valid);
        assertEquals(Arrays.asList(new PrimitiveSegment(5, 0.2f, 0), new PrimitiveSegment(1, 0.2f, 10)),
                ((VibrationEffect.Composed) composition.compose()).getSegments());
        // With an empty set, case 23 leaves the builder marked invalid.
        VibrationBuilder unsupported = new VibrationBuilder(VibrationEffect.startComposition(), new HashSet<>());
        new StatelessActionDispatcher(23).invoke(unsupported);
        assertFalse(unsupported.valid);
    }

    @Test
    public void homeItemIsLabelledWithItsSubIdAndIsNotHiddenOutsideAPrivateSpace() {
        // An anonymous owner backed by an unsafe registry gives the item a lifecycle without
        // main-thread checks.
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        ColorItem item = new ColorItem(new ItemInfo(null), new ColorValue(2, 0), "Music", new ItemExtras(), new ItemOptions(), 2,
                new ItemEnvironment(app, null, null, owner), new ComponentName("pkg", "pkg.Music"));
        // Case 3 gives the item's label with its number in parentheses, and case 16 answers false
        // when no private space is set up.
        assertEquals("Music (2)", new StatelessActionDispatcher(3).invoke(item));
        assertEquals(false, new StatelessActionDispatcher(16).invoke(item));
    }

    @Test
    public void popUpLocationChoiceIsTheDefaultForUnknownIds() {
        // Id -1 is not a known case, yet it shows the same pop-up location choices as 29, so
        // unknown ids fall through to that default.
        for (int id : new int[]{29, -1}) {
            DialogBuilder dialog = new DialogBuilder(app);
            new StatelessActionDispatcher(id).invoke(dialog);
            AlertDialog shown = show(dialog);
            RadioButton all = (RadioButton) row(shown, "All apps");
            all.performClick();
            assertTrue(all.isChecked());
            // Checking All apps leaves Favorites unchecked.
            assertFalse(((RadioButton) row(shown, "Favorites")).isChecked());
        }
    }

    /**
     * Case 14 treats its argument as a database. A DialogBuilder makes that cast fail, and the
     * exception reaches the caller.
     */
    @Test(expected = ClassCastException.class)
    public void aPayloadOfTheWrongTypeThrowsAsIs() {
        new StatelessActionDispatcher(14).invoke(new DialogBuilder(app));
    }
}
