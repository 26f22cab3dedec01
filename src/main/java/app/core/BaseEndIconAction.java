package app.core;

/** An action posted for a text field's end icon. */
public abstract class BaseEndIconAction implements Runnable {
    public final EndIconDelegate endIconDelegate;

    protected BaseEndIconAction(EndIconDelegate endIconDelegate) {
        this.endIconDelegate = endIconDelegate;
    }
}
