package app.core;

import kotlin.jvm.functions.Function0;

/** A "what's new" entry shown with a Lottie animation and a link to its article. */
public final class AnimationChangelogEntry extends ChangelogEntry {
    public final int versionCode;
    public final int titleRes;
    public final int iconRes;
    public final int messageRes;
    public final boolean removeAds;
    public final int animationRes;
    public final String articleUrl;
    // true only for the spring 2022 entry; the callers don't say what it marks
    public final boolean marked;
    // the entry's button, or null when it has none
    public final Function0<?> action;
    public final int flags;

    public AnimationChangelogEntry(int versionCode, int titleRes, int iconRes, int messageRes, boolean removeAds,
            int animationRes, String articleUrl, boolean marked, Function0<?> action, int flags) {
        this.versionCode = versionCode;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.messageRes = messageRes;
        this.removeAds = removeAds;
        this.animationRes = animationRes;
        this.articleUrl = articleUrl;
        this.marked = marked;
        this.action = action;
        this.flags = flags;
    }
}
