package app.core;

/** A heading row that starts a group of rows on a settings screen. */
public class PreferenceCategory extends PreferenceItem {
    public PreferenceCategory(String key) {
        super(key);
    }
}
