/*
 * Handles a preference click by launching this app's HOME activity in a fresh task, recording an
 * analytics event, and reporting the click as consumed.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/** The "Restart launcher" settings row: starts the home screen anew in a cleared task. */
public final class RestartClickListener implements PreferenceClickListener {
    public final int kind;

    public RestartClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(PreferenceClick event) {
        Context context = event.view.getContext();
        // setPackage limits the HOME match to this app, so other launchers are not candidates.
        // NEW_TASK allows a start from a non-activity context, and CLEAR_TASK removes the task's
        // existing activities first.
        Intent home = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(home);
        Analytics.track(PrefsHolder.Companion, "pref_restart_launcher");
        // Returning true marks the click as handled.
        return true;
    }
}
