/*
 * Models one launchable app entry: its component, package, labels, icon, intents, user key,
 * timestamps and flags. Only the two label methods have bodies, and both pick the custom label
 * before the non-localized one.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

public interface AppItemInfo {
    ComponentName getComponentName();

    Set getCategories();

    CharSequence getNonLocalizedLabel();

    CharSequence getSecondaryLabel();

    Drawable getIcon(int density);

    Intent[] getIntents();

    String getPackageName();

    int getRank();

    String getUserKey();

    CharSequence getCustomLabel();

    long getInstallTime();

    long getLastUsedTime();

    boolean isBlocked();

    boolean isEnabled();

    boolean isPinned();

    boolean isSuggested();

    /**
     * Returns the custom label as plain text when it is set. Otherwise it returns the
     * non-localized label, or "" when both labels are null, so callers never get null.
     */
    default public String getLabel() {
        CharSequence customLabel = getCustomLabel();
        if (customLabel != null) {
            String label = customLabel.toString();
            if (label != null) return label;
        }
        CharSequence nonLocalizedLabel = getNonLocalizedLabel();
        return nonLocalizedLabel != null ? nonLocalizedLabel.toString() : "";
    }

    // The label as shown: the custom label when set, else the non-localized one, styling kept.
    default CharSequence getDisplayLabel() {
        CharSequence customLabel = getCustomLabel();
        return customLabel != null ? customLabel : getNonLocalizedLabel();
    }
}
