package app.core;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.editor.ThemeEditorActivity;

/** The empty themes screen's buttons: 0 back, 1 pick a ready-made theme, 2 create one's own. */
public final class ClickListener implements View.OnClickListener {
    public final NoThemesActivity activity;
    public final int kind;

    public ClickListener(NoThemesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // Marked so that onResume loads the themes again when the child returns.
                activity.childActivityLaunched = true;
                activity.startActivity(new Intent(activity, ThemesActivity.class));
                return;
            default:
                activity.childActivityLaunched = true;
                // The editor opens only with a wallpaper source; one's own theme starts from none.
                activity.startActivity(new Intent(activity, ThemeEditorActivity.class)
                        .putExtra("arg_wallpaper_source", new WallpaperSource(null)));
                return;
        }
    }
}
