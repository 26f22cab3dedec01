/*
 * Can be run as a plain program. main runs the Start test through JUnitCore, prints every
 * failure's trace to standard error, and exits with 0 on success or 1 otherwise. The test starts a
 * consent backend and points the launcher.consentBackend property at it. It then builds
 * HomeActivity through setup and visible and prints the view tree of its window. tree walks the
 * hierarchy depth first: one line per visible view, indented two more spaces at each level.
 */
package dralalio.launcher;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.consent.ConsentBackend;

/** The start: builds HomeActivity under Robolectric and prints the view tree that it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // the app's consent backend is the stand-in in stubs/consent-backend
        try (ConsentBackend backend = ConsentBackend.start(0, 0)) {
            // The property is set before the activity is built, so anything started during setup
            // can read the backend's address.
            System.setProperty("launcher.consentBackend", backend.baseUrl());
            Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
            // Printing starts at the decor view, so the window's own frame views appear above the
            // app's layout.
            System.out.print(tree(activity.getWindow().getDecorView(), ""));
        }
    }

    /** One line a shown view: its class, its id name and its text. */
    public static String tree(View view, String indent) {
        // A view that is invisible or gone contributes nothing, and neither do its children, since
        // the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            // The text is appended as its CharSequence, which drops any styling.
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each child gets the parent's indent plus two spaces, so depth can be read from
                // the leading spaces.
                out.append(tree(group.getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }
}
