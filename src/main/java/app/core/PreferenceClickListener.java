package app.core;

/** A settings row's click handler; true when it consumed the click. */
public interface PreferenceClickListener {
    boolean accept(PreferenceClick event);
}
