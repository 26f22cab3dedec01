package dralalio.launcher.ataglance;

import androidx.appcompat.app.AppCompatActivity;

/** The screen of the at-a-glance widget's styles, opened from the home screen's menu. */
public final class AtAGlanceStylesActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    /** The static side of the screen. */
    public static final class Companion {
        private Companion() {
        }
    }
}
