package app.core;

import kotlin.jvm.functions.Function0;

/** A "what's new" entry with a short teaser (DASH) and a link to the full video. */
public final class VideoChangelogEntry extends ChangelogEntry {
    public final int versionCode;
    public final int titleRes;
    public final int iconRes;
    public final int messageRes;
    // the entry's button, or null when it has none
    public final Function0<?> action;
    public final String teaserUrl;
    public final String videoUrl;
    public final int flags;

    public VideoChangelogEntry(int versionCode, int titleRes, int iconRes, int messageRes, Function0<?> action,
            String teaserUrl, String videoUrl, int flags) {
        this.versionCode = versionCode;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.messageRes = messageRes;
        this.action = action;
        this.teaserUrl = teaserUrl;
        this.videoUrl = videoUrl;
        this.flags = flags;
    }
}
