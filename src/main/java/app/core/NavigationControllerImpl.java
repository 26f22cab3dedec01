package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class NavigationControllerImpl implements NavigationController {
    public final ArrayList<NavigationEntry> entries = new ArrayList<>();
    // The top entry, or null when the stack is empty.
    public final MutableLiveData<NavigationEntry> liveState = new MutableLiveData<>();

    public NavigationEntry getCurrentEntry() {
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    @Override
    public boolean navigate(NavigationEntry entry, boolean back, Destination from) {
        if (back) {
            NavigationEntry top = getCurrentEntry();
            if (top == null || (from != null && top.destination != from)) {
                return false;
            }
            entries.remove(entries.size() - 1);
        } else if (entry != getCurrentEntry()) {
            entries.add(entry);
        }
        liveState.setValue(getCurrentEntry());
        return true;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public void navigate(BackStackOp op, boolean animate) {
        op.applyTo(entries);
        liveState.setValue(getCurrentEntry());
    }
}
