/*
 * A preference row whose click opens an alert dialog titled with the row's title, with detail as
 * its message and an OK button that only closes it.
 */
package app.core;

import android.app.AlertDialog;

/** A licences-screen row: a click shows the work's licence text. */
public final class LicensePreference extends PreferenceItem {
    /**
     * Title and detail are read when the row is clicked, so values set after construction are the
     * ones shown.
     */
    public CharSequence detail;

    public LicensePreference(String key) {
        super(key);
        this.onClick = event -> {
            new AlertDialog.Builder(event.view.getContext())
                    .setTitle(title)
                    .setMessage(detail)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return true;
        };
    }
}
