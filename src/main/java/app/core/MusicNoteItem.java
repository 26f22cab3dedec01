/*
 * List item that shows the ic_music_note_on_wallpaper drawable. bind reads onWallpaperColor from
 * the image view's theme. It rebuilds the cached IconDrawable, using the shadowOnWallpaperColor
 * attribute, only when no drawable is cached or that color has changed, and then sets the drawable
 * on the holder's ImageView.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class MusicNoteItem extends ItemBase {
  public IconDrawable cachedDrawable;
  public int cachedColor;
  public final int drawableRes;

  public MusicNoteItem(int id, LauncherItem item) {
    super(58, 9, id, item);

    ItemDefaults.Companion.getClass();
    this.drawableRes = R.drawable.ic_music_note_on_wallpaper;
  }

  @Override public final void bind(RecyclerView.ViewHolder holder) {
    super.bind(holder);

    // The holder must be an ImageHolder; any other type makes this cast throw ClassCastException.
    ImageView imageView = ((ImageHolder) holder).imageView;
    int onWallpaperColor = ThemeUtils.resolveColor(imageView.getContext(), R.attr.onWallpaperColor,
        null, 6);

    // Keying the cache on the resolved color means a theme change that alters it forces a new
    // drawable, while repeated binds reuse the cached one.
    if (cachedDrawable == null || onWallpaperColor != cachedColor) {
      IconDrawable.Companion.getClass();
      Context context = imageView.getContext();

      cachedDrawable = IconDrawableFactory.create(context.getDrawable(drawableRes), context, 1.0f,
          ThemeUtils.resolveColor(context, R.attr.shadowOnWallpaperColor, null, 6));
      cachedColor = onWallpaperColor;
    }

    imageView.setImageDrawable(cachedDrawable);
  }
}
