package app.core;

import dralalio.launcher.theming.ColorPalette;

import java.util.Collection;

/** The palettes offered for a sticker icon: its sticker palette, the app's themes and the current one. */
public final class PaletteBuilder {
    public final ColorPaletteHolder sticker;
    public final Collection<ColorPalette> themes;
    public final ColorPalette current;
    public final ColorPalette selected;
    public final int selectedIndex;

    // mask: Kotlin's default-argument bits; 8 leaves selected at null, 16 selectedIndex at 0.
    public PaletteBuilder(ColorPaletteHolder sticker, Collection<ColorPalette> themes, ColorPalette current,
                          ColorPalette selected, int selectedIndex, int mask) {
        this.sticker = sticker;
        this.themes = themes;
        this.current = current;
        this.selected = (mask & 8) != 0 ? null : selected;
        this.selectedIndex = (mask & 16) != 0 ? 0 : selectedIndex;
    }
}
