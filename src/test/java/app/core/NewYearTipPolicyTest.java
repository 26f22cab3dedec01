/*
 * Checks when the new-year statistics tip is due, using a private SharedPreferences file under
 * Robolectric. The policy, its Settings and the test all share that one preferences instance, so a
 * show time written by the helper or by the tip's button is what shouldShowTip reads next. The tip
 * is due before any show time is stored and stops being due once its button runs. It comes back
 * only when the stored time is old enough and usage statistics have not been switched off.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewYearTipPolicyTest {
    /**
     * Preference key holding the time in milliseconds when the tip was last shown; the helper
     * writes it directly to fake an earlier showing.
     */
    private static final String SHOWN = "dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME";

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("tips", Context.MODE_PRIVATE);
    private final NewYearTipPolicy policy = new NewYearTipPolicy(prefs, context, new TipManager(), new Settings(prefs));

    @Test
    public void tipIsDueUntilShownThenWaitsNineMonths() {
        assertTrue(policy.shouldShowTip(PromptType.NEW_YEAR_STATISTICS));

        Dialog tip = policy.createTipMessage(PromptType.NEW_YEAR_STATISTICS, new RequirementHost(new TermsDialog(context)));
        // The message has to contain the current calendar year, as the default Calendar sees it
        // when the test runs.
        assertTrue(tip.message.toString().contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        // Running the button's action is what records the show time, so the tip is no longer due
        // afterwards.
        tip.onButton.invoke();

        assertFalse(policy.shouldShowTip(PromptType.NEW_YEAR_STATISTICS));
    }

    @Test
    public void tipShowsAgainAfterNineMonthsNotBefore() {
        // Eight months back is too recent and ten months is old enough, so the waiting period ends
        // between them.
        assertEquals(false, dueWhenShownMonthsAgo(8));
        assertEquals(true, dueWhenShownMonthsAgo(10));
        // Once the usage-statistics preference is stored as false, an old enough show time no
        // longer makes the tip due.
        prefs.edit().putBoolean("dralalio.launcher.key.USAGE_STATISTICS_ENABLED", false).commit();
        assertEquals(false, dueWhenShownMonthsAgo(10));
    }

    @Test
    public void askingForAnotherPromptFailsTheRequirement() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> policy.createTipMessage(PromptType.MEDIA_SECTION_PERMISSION_PROMPT, new RequirementHost(new TermsDialog(context))));
        // This is the message Kotlin's require throws when its check fails without a custom
        // message.
        assertEquals("Failed requirement.", e.getMessage());
    }

    /**
     * Moves the stored show time back by the given number of calendar months from now and asks the
     * policy again; commit writes synchronously so the following read sees the new value.
     */
    private boolean dueWhenShownMonthsAgo(int months) {
        Calendar shown = Calendar.getInstance();
        shown.add(Calendar.MONTH, -months);
        prefs.edit().putLong(SHOWN, shown.getTimeInMillis()).commit();
        return policy.shouldShowTip(PromptType.NEW_YEAR_STATISTICS);
    }
}
