/*
 * Wallpaper spec type that exposes the Niagara wallpaper companion as a shared constant.
 */
package app.core;

import dralalio.launcher.theming.sharing.SharedTheme;

public interface NiagaraThemeHolder extends WallpaperSpec {
    SharedTheme.Wallpaper.Niagara.Companion Companion = SharedTheme.Wallpaper.Niagara.Companion.INSTANCE;
}
