package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Keeps a side sheet settling frame by frame until it rests in the target state. */
public final class SheetTask {
    public final SideSheetBehavior<?> behavior;
    public final ViewDragHelper dragHelper;
    public final View view;
    // The state the sheet settles into.
    public int sheet;
    public boolean pending;

    public SheetTask(SideSheetBehavior<?> behavior, ViewDragHelper dragHelper, View view) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.view = view;
    }

    // One frame is posted at a time; a later target only replaces the state it settles into.
    public void settleOpen(int state) {
        sheet = state;
        if (!pending) {
            ViewCompat.postOnAnimation(view, new TaskRunner(20, this));
            pending = true;
        }
    }
}
