package app.core;

import android.view.View;

import java.util.Collection;

/** Takes views: the ones it holds, one of which its remover gives up. */
public final class Consumer {
    public final Collection<View> remover;

    public Consumer(Collection<View> remover) {
        this.remover = remover;
    }
}
