package app.core;

import kotlin.io.OnErrorAction;

public final class ErrorAction {
    public static final OnErrorAction TERMINATE = OnErrorAction.TERMINATE;

    private ErrorAction() {
    }
}
