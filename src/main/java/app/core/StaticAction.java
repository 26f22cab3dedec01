package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * A theme dialog row's help link, chosen by id and opened from the clicked row: 26 and 27 the
 * wallpaper fix, 28 the community themes, any other the theme sharing article.
 */
public final class StaticAction implements Action {
    public final int id;

    public StaticAction(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object clicked) {
        View view = (View) clicked;
        Context context = view.getContext();
        String url;
        switch (id) {
            case 26:
            case 27:
                url = "https://help.app.example/article/194-fix-theme-wallpaper";
                break;
            case 28:
                url = context.getString(R.string.community_themes_link);
                break;
            default:
                url = "https://help.app.example/article/193-theme-sharing";
                break;
        }
        IntentLauncher.open(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, view);
        return Unit.INSTANCE;
    }
}
