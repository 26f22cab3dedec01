package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class DependencyBundle implements DependencyHolder {
    public final CoroutineScope service;
    public final StateStore store;
    public final SeriesDao seriesDao;

    public DependencyBundle(CoroutineScope service, StateStore store, SeriesDao seriesDao) {
        this.service = service;
        this.store = store;
        this.seriesDao = seriesDao;
    }
}
