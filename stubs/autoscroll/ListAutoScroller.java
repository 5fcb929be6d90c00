// Stand-in for AndroidX's ListView auto-scroll helper (autoscroll, shrunk).
package autoscroll;

import android.view.View;
import android.widget.ListView;

public final class ListAutoScroller {
    public final View targetView;
    public final ListView listView;
    public final RampScroller scroller = new RampScroller();
    public boolean running;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(View targetView, ListView listView) {
        this.targetView = targetView;
        this.listView = listView;
    }

    public boolean shouldAnimate() {
        return scroller.velocity != 0 && listView.canScrollList(scroller.velocity > 0 ? 1 : -1);
    }
}
