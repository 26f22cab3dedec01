package app.core;

import android.view.View;

import java.util.Collection;

/** Takes views: the ones it holds, one of which it gives up. */
public final class Consumer {
    public final Collection<View> views;

    public Consumer(Collection<View> views) {
        this.views = views;
    }
}
