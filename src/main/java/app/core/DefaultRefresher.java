package app.core;

import kotlin.jvm.functions.Function0;

/** The app's refresher: loads its content again on a refresh. */
public final class DefaultRefresher implements Refresher, RefreshHandle {
    public final Function0 load;

    public DefaultRefresher(Function0 load) {
        this.load = load;
    }

    @Override
    public void refresh() {
        load.invoke();
    }
}
