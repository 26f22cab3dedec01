/*
 * Checks the onboarding dialogs that OnboardingDialogAction fills in. The last constructor
 * argument picks which dialog to build and the boolean switches between variants. Each case passes
 * an AlertDialogBuilder or DialogBuilder (or the activity, for the survey) to invoke. It then
 * reads the builder's fields, or shows the dialog and inspects its buttons and views. Button
 * clicks post their work, so the main looper is idled before a test checks that a dialog has
 * closed.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingDialogActionTest {
    /**
     * A fully set-up activity gives the dialogs a themed context and lets the test read started
     * activities back through its shadow.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Collects the row titles in order, so a test can compare the whole list in one assertion.
     */
    private static List<CharSequence> titles(DialogBuilder dialog) {
        List<CharSequence> titles = new ArrayList<>();
        for (DialogBuilder.Item item : dialog.items) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void iconAssistantDialogShowsTheSettingState() {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // Selector 0 shows the icon assistant dialog by itself and returns Unit, and the boolean
        // becomes the state of its settings switch.
        assertEquals(Unit.INSTANCE, new OnboardingDialogAction(true, 0).invoke(builder));
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown.isShowing());
        assertEquals(activity.getText(R.string.icon_assistant), shadowOf(shown).getTitle());
        assertTrue(((CompoundButton) shown.findViewById(R.id.setting_switch)).isChecked());
    }

    @Test
    public void defaultLauncherDialogOffersSwitchAndLearnMoreAndTheHelpRow() {
        DialogBuilder builder = new DialogBuilder(activity);
        // The three-argument form with true adds a third, optional row about a launcher that does
        // not stay default.
        new OnboardingDialogAction(true, null, 1).invoke(builder);
        assertEquals(Arrays.asList(activity.getText(R.string.set_default_launcher_dialog_v3_what_happens_title),
                activity.getText(R.string.set_default_launcher_dialog_v3_switch_back_title),
                activity.getText(R.string.set_default_launcher_dialog_not_staying_default_title)), titles(builder));
        // The rows container is padded on the left by the material32 dimension.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.material32), builder.rows.getPaddingLeft());

        AlertDialog shown = builder.create();
        shown.show();
        Button positive = shown.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getText(R.string.button_switch), positive.getText());
        assertEquals(activity.getText(R.string.button_learn_more), shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // Clicking the positive button dismisses the dialog once the posted click work runs.
        positive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());

        // the optional row opens the help article on a launcher that does not stay default
        builder.items.get(2).action.invoke(new View(activity));
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // is read once.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://help.app.example/article/102-launcher-not-staying-as-default", opened.getDataString());
    }

    @Test
    public void continueVariantHasOnlyTheContinueButtonAndNoOptionalRow() {
        DialogBuilder builder = new DialogBuilder(activity);
        // With false the optional row is dropped, which leaves two rows, and the only button is
        // Continue, with no negative text.
        new OnboardingDialogAction(false, 2).invoke(builder);
        assertEquals(2, builder.items.size());
        assertEquals(activity.getText(R.string.button_continue), builder.buttonText);
        assertNull(builder.negativeText);
    }

    @Test
    public void olderVariantKeepsTheTitleBarAndRowsWithoutDescriptions() {
        DialogBuilder builder = new DialogBuilder(activity);
        // Selector 3 builds the older layout. Its row titles are the former description strings,
        // descriptions stay null, and the title goes in the dialog's title bar next to an unsure
        // button.
        new OnboardingDialogAction(false, 3).invoke(builder);
        assertEquals(Arrays.asList(activity.getText(R.string.set_default_launcher_dialog_try_as_new_home_description),
                activity.getText(R.string.set_default_launcher_dialog_revert_back_description_v2)), titles(builder));
        assertNull(builder.items.get(0).description);
        AlertDialog shown = builder.create();
        shown.show();
        assertEquals(activity.getText(R.string.onboarding_select_as_default_dialog_title), shadowOf(shown).getTitle());
        assertEquals(activity.getText(R.string.button_i_am_unsure), shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void usageBreakerSurveyAsksTheContinueQuestionOnlyWhenEnabled() {
        // Given the activity, selector 4 returns the list of survey questions instead of building
        // a dialog, so the result is cast without a check.
        List<SurveyQuestion> asked = (List<SurveyQuestion>) new OnboardingDialogAction(false, 4).invoke(activity);
        List<SurveyQuestionType> types = new ArrayList<>();
        for (SurveyQuestion question : asked) {
            types.add(question.type);
        }
        assertEquals(Arrays.asList(SurveyQuestionType.USAGE_BREAKER_AWARENESS, SurveyQuestionType.USAGE_BREAKER_REDUCE_UNWANTED,
                SurveyQuestionType.USAGE_BREAKER_PHONE_USAGE_AFTER, SurveyQuestionType.USAGE_BREAKER_IMPROVEMENTS), types);
        // The first question's sixth option is EXTREMELY, and only the multiselect improvements
        // question has a prompt.
        assertEquals(SurveyResponseType.EXTREMELY, asked.get(0).options.get(5).type);
        assertEquals(activity.getText(R.string.survey_multiselect_question_prompt), asked.get(3).prompt);
        assertNull(asked.get(0).prompt);

        // With true, the continue question goes in just before the improvements question, which
        // raises the count from four to five.
        List<SurveyQuestion> withContinue = (List<SurveyQuestion>) new OnboardingDialogAction(true, 4).invoke(activity);
        assertEquals(SurveyQuestionType.USAGE_BREAKER_CONTINUE, withContinue.get(3).type);
        assertEquals(5, withContinue.size());
    }

    @Test
    public void weatherLocationDialogAddsTheNoticeOnlyForAnAutomaticLocation() {
        AlertDialogBuilder automatic = new AlertDialogBuilder(activity);
        // Selector 5 with false is the automatic-location case: the message is the fixed-location
        // text, then a newline and the notice.
        new OnboardingDialogAction(false, 5).invoke(automatic);
        assertEquals("WEATHER_LOCATION", automatic.tag);
        assertEquals(activity.getText(R.string.weather_location), automatic.title);
        assertEquals(activity.getString(R.string.weather_location_fixed_message) + "\n" + activity.getString(R.string.weather_location_notice),
                automatic.message.toString());
        AlertDialog shown = automatic.show();
        assertEquals(activity.getText(R.string.weather_location_fixed_choose_manually), shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());

        AlertDialogBuilder fixed = new AlertDialogBuilder(activity);
        // Here true gives the fixed-location title and a message without the notice.
        new OnboardingDialogAction(true, -1).invoke(fixed);
        assertEquals(activity.getText(R.string.weather_location_fixed), fixed.title);
        assertEquals(activity.getString(R.string.weather_location_fixed_message), fixed.message.toString());
    }
}
