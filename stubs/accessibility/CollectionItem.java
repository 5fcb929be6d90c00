// Stand-in for AndroidX's AccessibilityNodeInfoCompat.CollectionItemInfoCompat (shrunk names).
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class CollectionItem {
    public final AccessibilityNodeInfo.CollectionItemInfo info;

    public CollectionItem(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    // Never a heading.
    public static CollectionItem obtain(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new CollectionItem(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
