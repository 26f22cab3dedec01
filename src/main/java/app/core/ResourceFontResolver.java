package app.core;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import dralalio.launcher.text.RemoteFont;

/**
 * Resolves a RemoteFont from the app's font resources: res/font holds each family under its name
 * with '-' as '_'; the variant picks the weight and style. Nothing is fetched, so it never suspends.
 */
public final class ResourceFontResolver implements FontResolver {
    public final Context context;

    public ResourceFontResolver(Context context) {
        this.context = context;
    }

    @Override
    public Object resolve(RemoteFont remoteFont, BaseContinuation continuation) {
        int id = context.getResources().getIdentifier(remoteFont.name.replace('-', '_'), "font",
                context.getPackageName());
        Typeface family = ResourcesCompat.getFont(context, id);
        return Typeface.create(family, remoteFont.variant * 100, remoteFont.italic);
    }
}
