package app.core;

/** Runs the click of a clicked item. */
public final class ItemClickHandler {
    public void onClick(ClickTarget target) {
        target.handler.invoke();
    }
}
