package app.core;

import android.content.Context;

/** An entry of a list: a title string resource, a subtitle and the icon's tint. */
public class Item {
    public final int titleRes;
    public final CharSequence subtitle;
    public final int tintColor;

    public Item(int titleRes, CharSequence subtitle, int tintColor) {
        this.titleRes = titleRes;
        this.subtitle = subtitle;
        this.tintColor = tintColor;
    }

    public Texts resolve(Context context) {
        return new Texts(context.getText(titleRes), subtitle);
    }

    /** The texts of an entry, in the context's language. */
    public static final class Texts {
        public final CharSequence title;
        public final CharSequence subtitle;

        Texts(CharSequence title, CharSequence subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
