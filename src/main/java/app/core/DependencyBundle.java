/*
 * DependencyHolder that keeps a coroutine scope, a StateStore and a SeriesDao together in final
 * fields set once by the constructor.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class DependencyBundle implements DependencyHolder {
    public final CoroutineScope scope;
    public final StateStore store;
    public final SeriesDao seriesDao;

    public DependencyBundle(CoroutineScope scope, StateStore store, SeriesDao seriesDao) {
        this.scope = scope;
        this.store = store;
        this.seriesDao = seriesDao;
    }
}
