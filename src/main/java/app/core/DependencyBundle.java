package app.core;

public final class DependencyBundle implements DependencyHolder {
    public final Settings2 service;
    public final StateStore store;
    public final SeriesDao settings;

    public DependencyBundle(Settings2 service, StateStore store, SeriesDao seriesDao) {
        this.service = service;
        this.store = store;
        // The seriesDao parameter is stored in the field named settings.
        this.settings = seriesDao;
    }
}
