/*
 * Runs one of CommunityThemes' two actions on a click: kind 0 shares, any other kind imports. The
 * clicked object is ignored.
 */
package app.core;

import kotlin.Unit;

/** A community themes row: 0 shares a theme, 1 imports one. */
public final class CommunityThemeAction implements Action {
    public final CommunityThemes themes;
    public final int kind;

    public CommunityThemeAction(CommunityThemes themes, int kind) {
        this.themes = themes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object clicked) {
        (kind == 0 ? themes.share : themes.importTheme).invoke();
        return Unit.INSTANCE;
    }
}
