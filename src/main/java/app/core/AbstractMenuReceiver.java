/*
 * Keeps two untyped fields whose roles depend on the constructor, and each method casts them to
 * the role it needs. The roles are a SparseIntArray pair, a ReceiverContext with a NetworkReceiver
 * for broadcasts, a Context with a map of menu-item wrappers, or a Bundle and a String. Calling a
 * method on an instance built for another role throws ClassCastException. Subclasses supply item
 * sizes, the intent filter and page observation, and the packing helpers fill fixed-capacity
 * groups from those sizes.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class AbstractMenuReceiver {

	public Object receiver;
	public Object cache;

	public AbstractMenuReceiver() {
		this.receiver = new SparseIntArray();
		this.cache = new SparseIntArray();
	}

	public AbstractMenuReceiver(ReceiverContext initializer) {
		this.cache = initializer;
	}

	/**
	 * Returns the offset of the given position inside its group when the sizes
	 * are packed into groups of the given capacity.
	 */
	public int getPageOffset(int position, int capacity) {
		// An item exactly as large as a group starts a group of its own, so its offset is 0.
		int size = getSize(position);
		if (size == capacity) {
			return 0;
		}
		int offset = 0;
		for (int item = 0; item < position; item++) {
			int itemSize = getSize(item);
			offset = offset + itemSize;
			// A group that is exactly full is closed. An overflowing item starts a new group that
			// holds only that item.
			if (offset == capacity) {
				offset = 0;
			} else if (offset > capacity) {
				offset = itemSize;
			}
		}
		// With sizes {2,3,2}, capacity 4 and position 2, the offset goes to 2, then to 5, which
		// resets it to 3. Since 3+2 exceeds 4, the item starts a new group at 0.
		if (offset + size > capacity) {
			return 0;
		}
		return offset;
	}

	public synchronized Flow getPages() {
    	// A non-null list in cache is emitted once as is; otherwise PagesObserver builds the flow.
    	final List pages = (List) this.cache;
        if (pages != null) {
            return FlowKt.flowOf(pages);
        }
        PagesObserver observer = new PagesObserver(this);
        return FlowKt.flow(observer);
    }

	public void unregister() {
        final NetworkReceiver receiver = (NetworkReceiver) this.receiver;
        if (receiver != null) {
            try {
                final ReceiverContext initializer = (ReceiverContext) this.cache;
                final Context context = initializer.context;
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) { }
            this.receiver = null;
        }
    }

	public AbstractMenuReceiver(Object receiver) {
		this.receiver = receiver;
	}

	public AbstractMenuReceiver(Bundle properties, String text) {
    	this.receiver = text;
    	this.cache = properties;
    }

	public abstract int getPageCount();

	public abstract int getSize(int index);

	public abstract IntentFilter createFilter();

	public abstract Flow observePages();

	public abstract void update();

	/**
	 * Returns the index of the group that holds the given position when the
	 * sizes are packed into groups of the given capacity.
	 */
	public int countPages(int position, int capacity) {
        int size = getSize(position);
        int offset = 0;
        int pages = 0;
        for (int item = 0; item < position; item++) {
            final int itemSize = getSize(item);
            offset = offset + itemSize;
            if (offset == capacity) {
                pages = pages + 1;
                offset = 0;
            } else if (offset > capacity) {
                pages = pages + 1;
                offset = itemSize;
            }
        }
        // For the same {2,3,2} trace, pages is 1 after the loop and becomes 2 here.
        if (offset + size > capacity) {
            pages = pages + 1;
        }
        return pages;
    }

	public void clearCache() {
        // This works only when receiver holds a SparseIntArray, as set by the no-argument
        // constructor.
        final SparseIntArray counter = (SparseIntArray) this.receiver;
        counter.clear();
    }

	public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            final SupportMenuItem menuItem = (SupportMenuItem) item;
            if (this.cache == null) {
                this.cache = new SimpleArrayMap(0);
            }
            // Wrappers are cached per item, so repeated calls return the same wrapper instance.
            MenuItem wrapper = (MenuItem) ((SimpleArrayMap) this.cache).get(menuItem);
            if (wrapper == null) {
                final Context context = (Context) this.receiver;
                wrapper = new MenuItemWrapperICS(context, menuItem);
                ((SimpleArrayMap) this.cache).put(menuItem, wrapper);
            }
            return wrapper;
        }
        return item;
    }

	public void register() {
        // Any earlier registration is removed first. With an empty filter, nothing stays
        // registered.
        unregister();
        final IntentFilter filter = createFilter();
        if (filter.countActions() == 0) {
            return;
        }
        if (this.receiver == null) {
            this.receiver = new NetworkReceiver(1, this);
        }
        final ReceiverContext initializer = (ReceiverContext) this.cache;
        final Context context = initializer.context;
        final NetworkReceiver receiver = (NetworkReceiver) this.receiver;
        context.registerReceiver(receiver, filter);
    }
}
