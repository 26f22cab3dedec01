package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicensesPreferencesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds the licences screen under parent; the first test relies on createScreen adding the
     * screen to parent, so that parent.build() lists it first.
     */
    private PreferenceScreen createScreen(PreferenceBuilder parent) {
        SettingsContext settings = new SettingsContext(activity.getApplicationContext(), activity.getSharedPreferences("test", 0));
        return new LicensesPreferences(settings, "KEY_LICENSES", null).createScreen(activity, parent);
    }

    /**
     * Linear search by key that fails the test, with the key as the message, instead of returning
     * null.
     */
    private static LicensePreference find(PreferenceScreen screen, String key) {
        for (PreferenceItem item : screen.items) {
            if (item.key.equals(key)) {
                return (LicensePreference) item;
            }
        }
        throw new AssertionError(key);
    }

    @Test
    public void listsTheLibrariesThenTheFontsEachByName() {
        PreferenceBuilder parent = new PreferenceBuilder(activity);
        PreferenceScreen screen = createScreen(parent);
        assertSame(screen, parent.build().items.get(0));
        assertEquals(R.string.pref_licenses, screen.titleRes);
        List<PreferenceItem> items = screen.items;
        assertEquals("KEY_LICENSES_LIBRARIES", items.get(0).key);
        // Index 29 is 1 header plus 28 library rows, so the fonts header comes straight after the
        // last library.
        assertEquals("KEY_LICENSES_FONTS", items.get(29).key);
        assertEquals(1 + 28 + 1 + FontRegistry.fonts.size(), items.size());
        // Header rows are left out of both sections: libraries are indices 1 to 28, and fonts run
        // from index 30 to the end.
        for (List<PreferenceItem> section : List.of(items.subList(1, 29), items.subList(30, items.size()))) {
            List<String> titles = new ArrayList<>();
            for (PreferenceItem item : section) {
                titles.add(item.title.toString());
            }
            List<String> sorted = new ArrayList<>(titles);
            // A null comparator sorts Strings in their natural order, which is case-sensitive, so
            // titles must already be in that exact order.
            sorted.sort(null);
            assertEquals(sorted, titles);
        }
    }

    @Test
    public void apacheTextsShareACentredHeadingAndFontsLeadWithTheirCopyright() {
        PreferenceScreen screen = createScreen(new PreferenceBuilder(activity));
        LicensePreference koin = find(screen, "license_koin");
        assertEquals(activity.getString(R.string.license_koin_author), koin.summary);
        Spanned apache = (Spanned) koin.detail;
        // The span is looked up over the first character, where the heading begins; the heading's
        // centring span ends at offset 70.
        AlignmentSpan centre = apache.getSpans(0, 1, AlignmentSpan.class)[0];
        assertEquals(70, apache.getSpanEnd(centre));
        // assertSame, not assertEquals: koin and kotlin hold the very same Spanned object as their
        // detail text.
        assertSame(apache, find(screen, "license_kotlin").detail);
        LicensePreference font = find(screen, "license_font_manrope");
        assertEquals(null, font.summary);
        assertTrue(font.detail.toString().startsWith(activity.getString(R.string.license_font_manrope_copyright) + "\n\n"));
    }

    @Test
    public void aLicenceRowOpensItsText() {
        LicensePreference coil = find(createScreen(new PreferenceBuilder(activity)), "license_coil");
        // onClick must report the click as handled and show an AlertDialog whose message is the
        // row's detail text.
        assertTrue(coil.onClick.accept(new PreferenceClick(new View(activity))));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(coil.detail.toString(), org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
    }
}
