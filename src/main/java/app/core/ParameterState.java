package app.core;

import android.content.Context;

// Where and how large the item views that opcode 9 makes are.
public final class ParameterState {
    public final Context context;
    public final int size;

    public ParameterState(Context context, int size) {
        this.context = context;
        this.size = size;
    }
}
