package dralalio.launcher.theming;

/** A screen that shows a palette. */
public interface PaletteProvider {
    ColorPalette getPalette();
}
