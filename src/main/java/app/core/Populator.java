/*
 * Draws a launcher activity's icon at the display's density into PNG bytes and stores them in
 * icon-cache rows, either into an existing row or into a new row copied from an old one and
 * stamped with currentVersion.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/** Renders activities' icons into icon-cache rows. */
public final class Populator {
    // Rows from minVersion on keep their layout and are brought to currentVersion in place.
    public final int minVersion = 1;
    public final int currentVersion = 2;
    public final Context context;

    public Populator(Context context, UserManagerWrapper userManager, LabelResolver resolver, IconCache iconCache,
            LabelCache labelCache, long timestamp) {
        this.context = context;
    }

    public void update(LauncherActivityInfo activity, CachedIcon icon) {
        icon.data = render(activity);
    }

    public CachedIcon create(LauncherActivityInfo activity, String id, CachedIcon old, boolean render) {
        // The user serial, package and class come from the old row; when render is false its bytes
        // are reused too, so only the id and version change.
        return new CachedIcon(old.userSerial, old.packageName, old.className, id, currentVersion,
                render ? render(activity) : old.data);
    }

    private byte[] render(LauncherActivityInfo activity) {
        Drawable icon = activity.getIcon(context.getResources().getDisplayMetrics().densityDpi);
        // A drawable without an intrinsic size reports -1, so each side is raised to at least 1
        // pixel, which createBitmap needs.
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
