/*
 * Wraps a paged RecyclerView and turns taps on its left or right edge strips into one-page steps,
 * while drags and other touches still reach the children. dispatchTouchEvent sorts each event by
 * position and holds back an edge-strip down until movement past touchSlop shows it is a drag,
 * then replays that down to the children. An edge tap that ends with no drag and no ongoing scroll
 * moves currentPage by one and smooth-scrolls there. recyclerView, edgeWidth, the regionTop to
 * regionBottom band and isScrolling are read here but assigned elsewhere, so they must be set
 * before edge taps can work.
 */
package dralalio.launcher.themes;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ScrollCallback;
import app.core.ScrollHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

public final class ClickScrollView extends FrameLayout {
    public final ScrollHelper scrollHandler;
    /**
     * A touch counts as a drag once it moves more than this many pixels from downPoint along
     * either axis.
     */
    public final int touchSlop;
    /**
     * Rounded position of the last down, used for the drag test and to rebuild the held-back down
     * event.
     */
    public final Point downPoint;
    public RecyclerView recyclerView;
    public int edgeWidth;
    public int regionTop;
    public int regionBottom;
    public int currentPage;
    public boolean isDragging;
    public boolean isIntercepting;
    public boolean isScrolling;
    public ScrollCallback scrollListener;

    public ClickScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        downPoint = new Point();
        scrollHandler = new ScrollHelper(0, this);
    }

    /**
     * Each set bit of mask swaps in a default: 2 makes attrs null, and 4 and 8 set defStyleAttr
     * and defStyleRes to 0. The context is always passed through.
     */
    public ClickScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                           int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public ClickScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ClickScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickScrollView(Context context) {
        this(context, null, 0);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int xCoord = MathKt.roundToInt(ev.getX());
        int yCoord = MathKt.roundToInt(ev.getY());
        // 1: ordinary touch, 2: left edge (previous page), 3: right edge (next page)
        int touchZone;
        // Edge zones exist only inside the inclusive vertical band. With width 1080 and edgeWidth
        // 100, x 50 is zone 2, x 1000 is zone 3 and x 500 is zone 1; an edgeWidth of 0 leaves no
        // edge zone for touches inside the bounds.
        if (yCoord <= regionBottom && regionTop <= yCoord) {
            touchZone = xCoord < edgeWidth ? 2 :
                    xCoord > getWidth() - edgeWidth ? 3 : 1;
        } else {
            touchZone = 1;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(xCoord, yCoord);
                isDragging = false;
                // In an edge zone the down is withheld from the children until the touch becomes
                // a drag.
                isIntercepting = touchZone != 1;
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaX = xCoord - downPoint.x;
                int deltaY = yCoord - downPoint.y;
                // Example: with a slop of 16, a 20 px sideways move marks a drag even when the
                // vertical change is 0.
                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    isDragging = true;
                    if (isIntercepting) {
                        // The touch became a drag: hand the held-back down event to the children
                        MotionEvent downEvent = MotionEvent.obtain(
                                ev.getDownTime(), ev.getDownTime(), MotionEvent.ACTION_DOWN,
                                downPoint.x, downPoint.y, 0
                        );
                        super.dispatchTouchEvent(downEvent);
                        downEvent.recycle();
                        isIntercepting = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                boolean shouldIntercept = !isDragging && !isScrolling && touchZone != 1;
                if (shouldIntercept) {
                    // recyclerView must be non-null here. On page 0 a left-edge tap is ignored, so
                    // the index never goes negative.
                    if (touchZone == 2 && currentPage > 0) {
                        currentPage--;
                        recyclerView.smoothScrollToPosition(currentPage);
                    } else if (touchZone == 3) {
                        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                        // Last valid index: 5 items give 4, so a right tap on page 4 does nothing,
                        // and a null adapter gives 0, which blocks any advance.
                        int totalPages = adapter != null ? adapter.getItemCount() - 1 : 0;
                        if (currentPage < totalPages) {
                            recyclerView.smoothScrollToPosition(++currentPage);
                        }
                    }
                }
                // Storing the result here makes the final return consume an edge tap's ACTION_UP
                // instead of passing it to the children, as its down was.
                isIntercepting = shouldIntercept;
                break;
        }

        // Ordinary-zone events always go to the children. Edge-zone events are consumed while the
        // down is still held back, so the children never see a tap that only changes the page.
        if (!isIntercepting || touchZone == 1) {
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }
}
