/*
 * Shows a plain scrolling list of font names, one row for each at-a-glance style preset. onCreate
 * reads the font names of fourteen fixed presets from AtAGlanceStyles and hands them to a
 * TextListAdapter. That adapter sits in a RecyclerView, which becomes the whole content view.
 */
package dralalio.launcher.ataglance;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.TextListAdapter;

import java.util.ArrayList;
import java.util.List;

/** The screen of the at-a-glance widget's styles, opened from the home screen's menu: a row a preset, by its font. */
public final class AtAGlanceStylesActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    /** The static side of the screen. */
    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> fonts = new ArrayList<>();
        // The array's order is the row order, and a preset not listed here gets no row.
        for (BasicStyle$Serialized style : new BasicStyle$Serialized[] {AtAGlanceStyles.righteousStyle,
                AtAGlanceStyles.tsukimiRoundedStyle, AtAGlanceStyles.gamjaFlowerStyle, AtAGlanceStyles.manjariStyle,
                AtAGlanceStyles.meriendaStyle, AtAGlanceStyles.molleItalicStyle, AtAGlanceStyles.montserratStyle,
                AtAGlanceStyles.lexendStyle, AtAGlanceStyles.manropeStyle, AtAGlanceStyles.nunitoStyle,
                AtAGlanceStyles.albertSansStyle, AtAGlanceStyles.slacksideOneStyle, AtAGlanceStyles.patrickHandStyle,
                AtAGlanceStyles.nothingYouCouldDoStyle}) {
            // Only the font's name is shown, so two presets that share a font give two identical
            // rows.
            fonts.add(style.font.name);
        }
        RecyclerView list = new RecyclerView(this);
        // Without a layout manager a RecyclerView lays out no children, and the list would stay
        // empty.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TextListAdapter(fonts));
        setContentView(list);
    }
}
