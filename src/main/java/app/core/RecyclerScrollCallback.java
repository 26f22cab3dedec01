package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Both callbacks do nothing, so subclasses override only what they need.
 */
public abstract class RecyclerScrollCallback {
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }
}
