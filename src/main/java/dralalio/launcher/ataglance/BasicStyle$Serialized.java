package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;

/** An at-a-glance style as stored: its id, its info and its font. */
public final class BasicStyle$Serialized {
    public final String id;
    public final AtAGlanceInfo info;
    public final RemoteFont font;

    public BasicStyle$Serialized(String id, AtAGlanceInfo info, RemoteFont font) {
        this.id = id;
        this.info = info;
        this.font = font;
    }
}
