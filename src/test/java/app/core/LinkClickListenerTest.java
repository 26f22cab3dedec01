/*
 * Tests LinkClickListener on a CommunitySettingsScreen. Indices 0 and 1 each start an ACTION_VIEW
 * intent for a link read from string resources and log an event under the Analytics tag. The
 * listener returns false in both cases.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LinkClickListenerTest {
    @Test
    public void rowClickOpensItsLinkAndLogsTheEvent() {
        // A real HomeActivity is set up so the intents it starts can be read back through its
        // shadow.
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CommunitySettingsScreen screen = new CommunitySettingsScreen(activity);
        PreferenceClick click = new PreferenceClick(new View(activity));

        // accept returns false even though it has opened the link.
        assertFalse(new LinkClickListener(screen, 0).accept(click));
        Intent discord = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, discord.getAction());
        assertEquals(activity.getString(dralalio.launcher.R.string.discord_link), discord.getDataString());

        assertFalse(new LinkClickListener(screen, 1).accept(click));
        Intent instagram = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(dralalio.launcher.R.string.instagram_link), instagram.getDataString());

        // Events are logged in click order: index 0's first, then index 1's.
        assertEquals("pref_discord", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        assertEquals("pref_instagram", ShadowLog.getLogsForTag("Analytics").get(1).msg);
    }
}
