package app.core;

/** Shows a screen's errors through the app's error handler. */
public final class ErrorPresenter {
    public final ErrorHandler handler;

    public ErrorPresenter(ErrorHandler handler) {
        this.handler = handler;
    }

    public static void showError(ErrorPresenter presenter, Throwable error) {
        ErrorHandler.step(presenter.handler, error);
    }
}
