package app.core;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

/** Shows the theme pro tip: its button opens the predefined themes; dismissing it marks it seen. */
public final class ThemeTipHost {
    public boolean tipSeen;

    public void openThemes(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), ThemesActivity.class));
    }
}
