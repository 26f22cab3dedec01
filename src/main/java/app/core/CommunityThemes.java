package app.core;

import kotlin.jvm.functions.Function0;

/** The themes screen's community actions: share one of the user's themes, import a shared one. */
public final class CommunityThemes {
    public final Function0 share;
    public final Function0 importTheme;

    public CommunityThemes(Function0 share, Function0 importTheme) {
        this.share = share;
        this.importTheme = importTheme;
    }
}
