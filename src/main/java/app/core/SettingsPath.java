package app.core;

import android.content.Context;

/** Where a setting is found, as its screens' titles: "Settings > Themes > Predefined themes". */
public final class SettingsPath {
    private SettingsPath() {}

    public static String format(Context context, int... titles) {
        StringBuilder path = new StringBuilder();
        for (int title : titles) {
            if (path.length() > 0) {
                path.append(" > ");
            }
            path.append(context.getText(title));
        }
        return path.toString();
    }
}
