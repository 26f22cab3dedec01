package app.core;

import static org.junit.Assert.assertEquals;

import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlinx.coroutines.flow.Flow;

/** The span lookup packs item sizes into groups of a given capacity, as a grid's rows. */
@RunWith(RobolectricTestRunner.class)
public class AbstractMenuReceiverTest {
    static final class Sizes extends AbstractMenuReceiver {
        final int[] sizes;

        Sizes(int... sizes) {
            this.sizes = sizes;
        }

        @Override
        public int getSize(int index) {
            return sizes[index];
        }

        @Override
        public int getPageCount() {
            return sizes.length;
        }

        @Override
        public IntentFilter createFilter() {
            return new IntentFilter();
        }

        @Override
        public Flow observePages() {
            return null;
        }

        @Override
        public void update() {
        }
    }

    @Test
    public void packsSizesIntoGroupsOfTheCapacity() {
        // [2] [3 1] [4]: 3 doesn't fit after 2, so it opens group 1, where 1 follows at offset 3.
        Sizes lookup = new Sizes(2, 3, 1, 4);
        assertEquals(3, lookup.getPageOffset(2, 4));
        assertEquals(1, lookup.countPages(2, 4));
        // An item as wide as the capacity always starts its own group.
        assertEquals(0, lookup.getPageOffset(3, 4));
        assertEquals(2, lookup.countPages(3, 4));
    }
}
