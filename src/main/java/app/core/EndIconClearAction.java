/*
 * Runnable-style action on a shared end-icon delegate. For index 0 it drops the delegate's
 * pendingClear reference and removes the clear button's long-click listener and click handling;
 * any other index does nothing.
 */
package app.core;

public final class EndIconClearAction extends BaseEndIconAction {
    public final int index;

    public EndIconClearAction(EndIconDelegate endIconDelegate, int index) {
        super(endIconDelegate);
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                endIconDelegate.pendingClear = null;
                endIconDelegate.clearButton.setOnLongClickListener(null);
                IconHelper.setIconClickable(endIconDelegate.clearButton, null);
                break;
            }
        }
    }
}
