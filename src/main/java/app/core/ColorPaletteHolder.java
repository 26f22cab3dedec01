package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/** The sticker palette chosen for the Anycons icons. */
public final class ColorPaletteHolder {
    public final AnyconsConfig.Sticker.ColorPalette palette;

    public ColorPaletteHolder(AnyconsConfig.Sticker.ColorPalette palette) {
        this.palette = palette;
    }
}
