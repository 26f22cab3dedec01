package app.core;

import kotlin.jvm.functions.Function0;

/** Watches a started activity's result; successCallback runs only when it comes back OK. */
public final class ResultWatcher {
    public final Function0 successCallback;

    public ResultWatcher(Function0 successCallback) {
        this.successCallback = successCallback;
    }
}
