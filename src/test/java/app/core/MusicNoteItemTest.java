/*
 * Tests MusicNoteItem's binding of a shadowed music-note icon, and the IconDrawable drawing it
 * relies on. bind caches the drawable together with the colour it was made for: it reuses the
 * drawable while that colour still holds and rebuilds it when the cached colour differs. The last
 * test draws an IconDrawable into a real bitmap under native graphics and checks the pixels of the
 * icon and its shadow.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicNoteItemTest {
    /**
     * Wrapped in DefaultTheme so the views and drawables created in these tests resolve against
     * the app theme.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DefaultTheme);

    @Test
    public void bindShowsTheShadowedMusicNote() {
        ImageView view = new ImageView(context);
        MusicNoteItem item = new MusicNoteItem(1, null);
        item.bind(new ImageHolder(view));

        IconDrawable icon = (IconDrawable) view.getDrawable();
        // Colours are compared as exact ARGB ints, so the shadow colour must match bit for bit.
        assertEquals(0x66000000, icon.shadowColor);
        assertEquals(Color.WHITE, item.cachedColor);
        // The second bind under the same colour keeps the drawable.
        item.bind(new ImageHolder(new ImageView(context)));
        assertSame(icon, item.cachedDrawable);
    }

    @Test
    public void bindRebuildsTheIconWhenTheWallpaperColourChanged() {
        MusicNoteItem item = new MusicNoteItem(1, null);
        item.bind(new ImageHolder(new ImageView(context)));
        IconDrawable first = item.cachedDrawable;
        // Faking a different cached colour makes bind treat the colour as changed, so it builds a
        // new drawable and stores the current colour, white, again.
        item.cachedColor = Color.BLACK;
        item.bind(new ImageHolder(new ImageView(context)));
        assertNotSame(first, item.cachedDrawable);
        assertEquals(Color.WHITE, item.cachedColor);
    }

    @Test
    public void iconDrawsOverItsShadow() {
        // A plain red icon makes icon pixels easy to tell apart from the black shadow.
        IconDrawable drawable = IconDrawableFactory.create(new ColorDrawable(Color.RED), context, 0.5f, Color.BLACK);
        drawable.setBounds(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        // Just below the icon (rows 10..29) lies its shadow; the far corner stays clear.
        int below = bitmap.getPixel(20, 31);
        // Shadow pixels have some alpha and no red, so they come from the black shadow and not
        // from the icon.
        assertTrue(Color.alpha(below) > 0 && Color.red(below) == 0);
        // The corner stays fully transparent, so the shadow does not spread that far.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
    }
}
