// Stand-in for AndroidX's AccessibilityNodeInfoCompat: a wrapper over the platform node info, with its CollectionItemInfoCompat.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setCollectionItemInfo(CollectionItemInfoCompat item) {
        info.setCollectionItemInfo(item == null ? null : item.info);
    }

    public void setHintText(CharSequence hint) {
        info.setHintText(hint);
    }

    public static class CollectionItemInfoCompat {
        public final AccessibilityNodeInfo.CollectionItemInfo info;

        public CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo info) {
            this.info = info;
        }

        // Never a heading.
        public static CollectionItemInfoCompat obtain(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
            // AndroidX's obtain takes rowIndex, rowSpan, columnIndex, columnSpan, heading,
            // selected; this one starts with selected.
            return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
        }
    }
}
