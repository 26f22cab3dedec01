/*
 * Checks that BigTextStyleCompat, applied through a builder wrapper, writes its long text into the
 * platform notification's extras.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigTextStyleCompatTest {

    @Test
    public void putsTheLongTextOnThePlatformNotification() {
        // Robolectric accepts the channel id without the channel being registered first.
        Notification.Builder builder = new Notification.Builder(RuntimeEnvironment.getApplication(), "updates")
                .setContentTitle("Title");
        BigTextStyleCompat style = new BigTextStyleCompat(0);
        style.bigText = "A long text";

        // apply writes onto the wrapped platform builder, so the extras show up in
        // builder.build().
        style.apply(new NotificationBuilderWrapper(builder));

        Bundle extras = builder.build().extras;
        assertEquals("A long text", extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // No big content title was set, so the style leaves EXTRA_TITLE_BIG out.
        assertNull(extras.getCharSequence(Notification.EXTRA_TITLE_BIG));
    }
}
