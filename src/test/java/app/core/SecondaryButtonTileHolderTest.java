/*
 * Builds a SecondaryButtonTileHolder on a FrameLayout and checks that it shows the given icon. It
 * also checks that the holder registers its touch-bounds view with the host, keyed by the holder
 * itself.
 */
package app.core;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecondaryButtonTileHolderTest {
    @Test
    public void tileShowsItsButtonIconAndRegistersTheButtonTouchArea() {
        TileHost host = new TileHost();
        ColorDrawable icon = new ColorDrawable(0xFF00FF00);

        SecondaryButtonTileHolder holder =
                new SecondaryButtonTileHolder(host, new FrameLayout(RuntimeEnvironment.getApplication()), icon);

        assertSame(icon, holder.icon.getDrawable());
        assertSame(holder.touchBounds, host.touchTargets.get(holder));
        // The registered touch area is the very view with id button_touch_bounds inside the
        // holder's item view.
        assertSame(holder.touchBounds, holder.itemView.findViewById(dralalio.launcher.R.id.button_touch_bounds));
    }
}
