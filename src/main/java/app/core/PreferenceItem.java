package app.core;

/**
 * One row of a settings screen. Text is given either as a string resource or as text; a
 * resource of 0 means none.
 */
public class PreferenceItem {
    public final String key;
    public int titleRes;
    public CharSequence title;
    public int summaryRes;
    public CharSequence summary;
    public int iconRes;
    public PreferenceClickListener onClick;

    public PreferenceItem(String key) {
        this.key = key;
    }
}
