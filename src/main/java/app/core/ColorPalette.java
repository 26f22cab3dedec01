package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

/**
 * The colours of the onboarding and upgrade art: size hues spread evenly round the colour wheel,
 * darker under a night theme so the art keeps its contrast.
 */
public final class ColorPalette {
    public final int size;

    public ColorPalette(int size) {
        this.size = size;
    }

    public Swatch colorAt(Context context, int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of " + size);
        }
        boolean night = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        float hue = 360f * index / size;
        return new Swatch(Color.HSVToColor(new float[] {hue, 0.55f, night ? 0.75f : 0.95f}));
    }

    public static final class Swatch {
        public final int color;

        public Swatch(int color) {
            this.color = color;
        }
    }
}
