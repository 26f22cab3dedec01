/*
 * Keeps a screen's navigation stack as a list whose last element is the top. After a change it
 * publishes the new top, or null when the stack is empty, to the LiveData and then to each
 * registered listener. Every navigate call ends in changed, except a back request that finds
 * nothing to drop.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NavigationControllerImpl implements DefaultNavigationController, Router {
    public final ArrayList<NavigationEntry> entries = new ArrayList<>();
    // The top entry, or null when the stack is empty.
    public final MutableLiveData<NavigationEntry> liveState = new MutableLiveData<>();
    public final List<Function1> listeners = new ArrayList<>();

    public NavigationEntry getCurrentEntry() {
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    @Override
    public boolean navigate(NavigationEntry entry, boolean back, Destination from) {
        if (back) {
            NavigationEntry top = getCurrentEntry();
            // Back fails on an empty stack, or when from is given and the top entry belongs to
            // another destination; nothing is published then.
            if (top == null || (from != null && top.destination != from)) {
                return false;
            }
            entries.remove(entries.size() - 1);
        } else if (entry != getCurrentEntry()) {
            // Pushing the very instance already on top adds nothing, but changed still runs, so
            // observers see it again.
            entries.add(entry);
        }
        changed();
        return true;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public void navigate(BackStackOp op, boolean animate) {
        op.applyTo(entries);
        changed();
    }

    @Override
    public void addListener(Function1 listener) {
        listeners.add(listener);
    }

    private void changed() {
        liveState.setValue(getCurrentEntry());
        // The loop runs over a copy, so a listener that adds listeners while being called causes
        // no ConcurrentModificationException. setValue must run on the main thread.
        for (Function1 listener : new ArrayList<>(listeners)) {
            listener.invoke(getCurrentEntry());
        }
    }
}
