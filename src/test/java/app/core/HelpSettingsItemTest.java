/*
 * Builds the help settings screen on a Robolectric home activity and checks its rows and two of
 * their clicks. The HelpSection gets Runnable::run, so anything it passes there runs at once on
 * the calling thread. createScreen returns a PreferenceScreen whose items each hold a title
 * resource and an onClick consumer. The test resolves every title in order, then fires rows and
 * reads back the intents the shadow activity recorded.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpSettingsItemTest {
    @Test
    public void listsTheHelpTopicsThenTheOtherHelpAndEachRowOpensItsPage() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsContext settings = new SettingsContext(activity, PreferenceManager.getDefaultSharedPreferences(activity));
        HelpSettingsItem help = new HelpSettingsItem(settings, new HelpSection(activity, Runnable::run));

        PreferenceScreen built = help.createScreen(activity, new PreferenceBuilder(activity));

        List<String> titles = new ArrayList<>();
        for (PreferenceItem item : built.items) {
            titles.add(activity.getString(item.titleRes));
        }
        assertEquals(List.of("How to", "Community", "Pro help", "Feature requests", "Bug reports",
                "Need help with something else?", "Open help page", "Contact support"), titles);
        assertFalse(built.expandable);

        // One PreferenceClick over a bare view serves both rows. getNextStartedActivity hands back
        // started intents one at a time, in the order they were started.
        PreferenceClick click = new PreferenceClick(new View(activity));
        built.items.get(3).onClick.accept(click);
        assertEquals("https://launcher.example/help/5", shadowOf(activity).getNextStartedActivity().getDataString());

        // Index 7 is Contact support, which starts a SENDTO intent to a mailto address rather than
        // opening a page.
        built.items.get(7).onClick.accept(click);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@launcher.example", mail.getDataString());
    }
}
