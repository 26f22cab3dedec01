package app.core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowDialog;

/** Shows a sheet as its callers do and finds its rows in the shown window. */
final class SheetViews {
    static AlertDialog show(DialogBuilder builder) {
        DialogBuilder.show(builder);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // The shown row whose text starts with title (a row shows its title, then its description).
    static TextView row(AlertDialog shown, CharSequence title) {
        ArrayList<View> found = new ArrayList<>();
        shown.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().startsWith(title.toString())) {
                return (TextView) view;
            }
        }
        throw new AssertionError(title);
    }
}
