/*
 * Builds bare LinearLayout rows carrying the ids ItemViewHolder looks up, then binds three kinds
 * of item into them. The text row and the icon row each get a click router wrapping the test's
 * click method, which records the holder. The link row gets no router. Each test picks the content
 * id, content_text_view or secondary_text_view, and contentView resolves to whichever is present.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemViewHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<BaseViewHolder> clicked = new ArrayList<>();

    /**
     * Adds the header and content text views before the icon. Only the content id differs between
     * tests.
     */
    private View row(int contentId) {
        LinearLayout row = new LinearLayout(context);
        for (int id : new int[] {R.id.header_text_view, contentId}) {
            TextView text = new TextView(context);
            text.setId(id);
            row.addView(text);
        }
        ImageView icon = new ImageView(context);
        icon.setId(R.id.icon_image_view);
        row.addView(icon);
        return row;
    }

    /**
     * Returns Unit so the method reference fits the Kotlin function type the routers take. The
     * list keeps holders in click order.
     */
    private Unit click(BaseViewHolder holder) {
        clicked.add(holder);
        return Unit.INSTANCE;
    }

    @Test
    public void textRowBindsItsItemAndRoutesClicks() {
        ItemViewHolder holder = new ItemViewHolder(new ViewBinder(this::click), row(R.id.content_text_view));
        ColorDrawable icon = new ColorDrawable(0xff00ff00);
        // An empty subtitle hides contentView. The drawable is set as given, so the same instance
        // comes back.
        holder.bind(new TextItem("Title", "", icon));

        assertEquals("Title", holder.headerView.getText().toString());
        assertEquals(View.GONE, holder.contentView.getVisibility());
        assertSame(icon, holder.iconView.getDrawable());
        // performClick on itemView reaches click with this holder, so the listener sits on the
        // whole row.
        holder.itemView.performClick();
        assertEquals(List.of(holder), clicked);
    }

    @Test
    public void iconRowDrawsItsIconAtTwoThirdsAndRoutesClicks() {
        ItemViewHolder holder = new ItemViewHolder(new ClickRegistry(this::click), row(R.id.secondary_text_view));
        holder.bind(new IconItem(new IconSource(android.R.color.black), "Icons", "Shapes"));

        // 170 is two thirds of the full alpha of 255, the level at which this row draws its icon.
        assertEquals(170, holder.iconView.getDrawable().getAlpha());
        assertEquals("Shapes", holder.contentView.getText().toString());
        holder.itemView.performClick();
        assertEquals(List.of(holder), clicked);
    }

    @Test
    public void linkRowMakesItsSpansTappable() {
        // This constructor takes only the row, with no click router.
        ItemViewHolder holder = new ItemViewHolder(row(R.id.secondary_text_view));
        holder.bind(new LinkTextItem("Licences", "See https://example.org", null));

        assertEquals("Licences", holder.headerView.getText().toString());
        assertEquals(View.VISIBLE, holder.contentView.getVisibility());
        // LinkMovementMethod is what lets URL spans in the text receive taps.
        assertTrue(holder.contentView.getMovementMethod() instanceof LinkMovementMethod);
    }
}
