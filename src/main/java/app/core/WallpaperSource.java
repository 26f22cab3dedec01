package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** The image a theme is made from, handed to the theme editor in its arguments. */
public final class WallpaperSource implements Parcelable {
    public static final Parcelable.Creator<WallpaperSource> CREATOR = new ParcelCreator(28);

    // null: no image of its own; the theme keeps the wallpaper in use (the "create own" start).
    public final Uri uri;

    public WallpaperSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }
}
