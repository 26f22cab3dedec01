/*
 * Drives a ClickScrollView wrapping a horizontal RecyclerView of three screen-wide pages with
 * synthetic touches, and checks the page it reports after taps near each edge and in the middle.
 * The test sets the view's list, edge width, region bottom and scroll listener itself; each tap
 * sends a down and an up at one point, then advances the main looper's clock so the scroll
 * settles.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickScrollViewTest {
    /**
     * Three blank pages, each 1080 by 1000 like the view, so one page fills it and paging moves by
     * whole items.
     */
    static final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = new View(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(1080, 1000));
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    private static void touch(ClickScrollView view, int action, float x) {
        // y is fixed at 500, inside the 1000-pixel region set in the test, so only x decides
        // between edge and middle.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 500, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // A tap, then the page scroll it starts runs to its end.
    private static void tap(ClickScrollView view, float x) {
        touch(view, MotionEvent.ACTION_DOWN, x);
        touch(view, MotionEvent.ACTION_UP, x);
        // idle() alone would run only tasks already due; idleFor moves the clock on so the delayed
        // scroll frames run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void edgeTapsPageTheListWithinItsEnds() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        ClickScrollView view = new ClickScrollView(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new Pages());
        list.addOnScrollListener(view.scrollHandler);
        view.addView(list);
        view.recyclerView = list;
        // With an edge width of 100 on the 1080-wide view, x 1050 lies within 100 pixels of the
        // right edge, x 20 within 100 of the left, and x 540 in neither.
        view.edgeWidth = 100;
        view.regionBottom = 1000;
        context.setContentView(view, new ViewGroup.LayoutParams(1080, 1000));
        shadowOf(Looper.getMainLooper()).idle();

        tap(view, 1050);
        assertEquals(1, view.currentPage);
        assertFalse(view.isScrolling);
        tap(view, 1050);
        tap(view, 1050); // already on the last page: stays there
        assertEquals(2, view.currentPage);
        tap(view, 20);
        assertEquals(1, view.currentPage);
        tap(view, 540); // the middle doesn't page
        assertEquals(1, view.currentPage);
        // The layout manager confirms that the list itself rests on page 1, not only the view's
        // counter.
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        // an edge tap right after an ordinary touch is kept from the children, its down included
        List<Integer> reached = new ArrayList<>();
        // The listener records each action and returns false, since add gives true and is joined
        // with && false, so it never consumes a touch that reaches the list.
        list.setOnTouchListener((v, e) -> reached.add(e.getActionMasked()) && false);
        tap(view, 1050);
        assertEquals(2, view.currentPage);
        assertEquals(List.of(), reached);
    }
}
