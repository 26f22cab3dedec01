/*
 * Decides whether the yearly usage-statistics tip is due and builds its dialog. Registration with
 * the tip manager happens in the constructor, so creating the object is enough to hook it up.
 * shouldShowTip requires the settings flag and compares the stored last-shown time, moved forward,
 * with now. createTipMessage accepts only NEW_YEAR_STATISTICS and formats its message with the
 * current year.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.Calendar;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class NewYearTipPolicy implements Requirement, KoinComponent {
    public final SharedPreferences prefs;
    public final Context context;
    public final Settings settings;

    public NewYearTipPolicy(SharedPreferences prefs, Context context, TipManager tipManager, Settings settings) {
        this.prefs = prefs;
        this.context = context;
        this.settings = settings;
        // the tip manager holds the tip, and asks it when the home screen is shown
        tipManager.dispatch(PromptType.NEW_YEAR_STATISTICS, this);
    }

    @Override
    public final boolean shouldShowTip(PromptType type) {
        if (settings.isEnabled()) {
            long currentTimeMillis = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            // A missing timestamp defaults to 0, the epoch, so 0 plus the added months is still
            // long past and the tip is due on first use whenever settings are enabled.
            calendar.setTimeInMillis(prefs.getLong("dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME", 0));
            // shown again once nine months have passed since the last time
            calendar.add(Calendar.MONTH, 9);
            // Strictly less than now, so at the exact boundary instant the tip is not yet due.
            if (calendar.getTimeInMillis() < currentTimeMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Dialog createTipMessage(PromptType type, RequirementHost host) {
        // Any other prompt type fails the requirement check and yields null instead of a dialog.
        if (type != PromptType.NEW_YEAR_STATISTICS) {
            Preconditions.check("Failed requirement.");
            return null;
        }
        Settings.Companion.getClass();
        return TermsDialog.create((TermsDialog) host.activity, host, 0, this.context.getString(R.string.tip_usage_stats_message, YearStats.currentYear()), R.string.button_show, R.drawable.ic_deprecated_rewind, null, new CursorRow(this), 210);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
