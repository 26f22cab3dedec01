/*
 * Handles a click on one of two help rows, chosen by which. Row 0 opens the how-to link through
 * Links.open, and any other value drafts a support mail. Each branch then logs its own analytics
 * event.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/** Help rows: 0 opens the how-to guide, 1 writes a mail to support. */
public final class OpenDialogListener implements PreferenceClickListener {
    public final BaseSettingsItem owner;
    public final int which;

    public OpenDialogListener(BaseSettingsItem owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public boolean accept(PreferenceClick event) {
        if (which == 0) {
            Links.open(owner.context, event.view, R.string.how_to_link);
            Analytics.track(PrefsHolder.Companion, "help_how_to");
        } else {
            // ACTION_SENDTO with a mailto URI is aimed at mail apps. The address comes from
            // resources and is appended to the scheme, and the subject goes in as an extra.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + owner.context.getString(R.string.support_mail_address)))
                    .putExtra(Intent.EXTRA_SUBJECT, owner.context.getString(R.string.support_mail_subject));
            IntentLauncher.open(mail, owner.context, event.view);
            Analytics.track(PrefsHolder.Companion, "help_contact_support");
        }
        // Returns false for either row.
        return false;
    }
}
