package app.core;

import android.content.Context;
import android.widget.Toast;

import dralalio.launcher.R;

/** Shows a screen's backend errors on the screen, and reports them through the app's error handler. */
public final class ErrorPresenter {
    public final Context context;
    public final ErrorHandler handler;

    public ErrorPresenter(Context context, ErrorHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static void showError(ErrorPresenter presenter, Throwable error) {
        Toast.makeText(presenter.context, R.string.network_error, Toast.LENGTH_SHORT).show();
        ErrorHandler.handleError(presenter.handler, error);
    }
}
