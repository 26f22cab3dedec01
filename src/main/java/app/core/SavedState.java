package app.core;

import android.os.Bundle;

/** What a screen saved before it was recreated. */
public final class SavedState {
    public final Bundle bundle;

    public SavedState(Bundle bundle) {
        this.bundle = bundle;
    }
}
