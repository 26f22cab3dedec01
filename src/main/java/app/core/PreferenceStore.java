package app.core;

/** A store of settings values that a source gives out. */
public interface PreferenceStore {
}
