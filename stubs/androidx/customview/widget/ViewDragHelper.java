// Stand-in for AndroidX customview's ViewDragHelper: the drag state and the settle scroller.
package androidx.customview.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import app.drag.DragCallback;
import app.task.BackgroundTask;

public class ViewDragHelper {
    public static final int SETTLE_DURATION = 256;
    public final ViewGroup parent;
    public final DragCallback callback;
    public final OverScroller scroller;
    public int dragState;
    public View capturedView;

    public ViewDragHelper(ViewGroup parent, DragCallback callback) {
        this.parent = parent;
        this.callback = callback;
        this.scroller = new OverScroller(parent.getContext());
    }

    public void setDragState(int state) {
        // Unlike AndroidX, a posted idle step is not cancelled first.
        if (dragState != state) {
            dragState = state;
            callback.onDragStateChanged(state);
            if (state == 0) {
                capturedView = null;
            }
        }
    }

    /** Starts moving view to left/top; false when it is there already. */
    public boolean smoothSlideViewTo(View view, int left, int top) {
        capturedView = view;
        int dx = left - view.getLeft();
        int dy = top - view.getTop();
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(0);
            return false;
        }
        // Always SETTLE_DURATION here; AndroidX computes the duration from distance and velocity.
        scroller.startScroll(view.getLeft(), view.getTop(), dx, dy, SETTLE_DURATION);
        setDragState(2);
        return true;
    }

    /** One settle frame: moves the view; at the end the idle state is posted (task 7). */
    public boolean continueSettling() {
        if (dragState != 2) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        int x = scroller.getCurrX();
        int y = scroller.getCurrY();
        int dx = x - capturedView.getLeft();
        int dy = y - capturedView.getTop();
        capturedView.offsetLeftAndRight(dx);
        capturedView.offsetTopAndBottom(dy);
        if (dx != 0 || dy != 0) {
            callback.onPositionChanged(capturedView, x, y);
        }
        if (more && x == scroller.getFinalX() && y == scroller.getFinalY()) {
            scroller.abortAnimation();
            more = false;
        }
        if (!more) {
            // Always posted; AndroidX sets idle directly unless its deferCallbacks argument is
            // true.
            parent.post(new BackgroundTask(this, 7));
        }
        return more;
    }
}
