/*
 * Wraps one RemoteFont in a final field. Instances come either from the constructor or from the
 * shared Companion's create, which only forwards its font to the constructor.
 */
package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;

/** How an at-a-glance style draws its text: the font. */
public final class AtAGlanceInfo {
    public static final Companion Companion = new Companion();

    public final RemoteFont font;

    public AtAGlanceInfo(RemoteFont font) {
        this.font = font;
    }

    public static final class Companion {
        private Companion() {
        }

        public AtAGlanceInfo create(RemoteFont font) {
            return new AtAGlanceInfo(font);
        }
    }
}
