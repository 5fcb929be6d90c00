// Stand-in for AndroidX's ListViewAutoScrollHelper: scrolls a ListView while a touch holds near its edge.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

/**
 * Unlike AndroidX's, nothing here handles touches or scrolls the list.
 */
public final class ListViewAutoScrollHelper extends AutoScrollHelper {
    public final View targetView;
    public final ListView listView;
    public final ClampedScroller scroller = new ClampedScroller();
    public boolean running;
    public boolean needsReset;
    public boolean needsCancel;

    public ListViewAutoScrollHelper(View targetView, ListView listView) {
        this.targetView = targetView;
        this.listView = listView;
    }

    public boolean shouldAnimate() {
        return scroller.velocity != 0 && listView.canScrollList(scroller.velocity > 0 ? 1 : -1);
    }
}
