// Stand-in for AndroidX's AccessibilityNodeInfoCompat (shrunk names): a wrapper over the platform node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setCollectionItemInfo(CollectionItem item) {
        info.setCollectionItemInfo(item == null ? null : item.info);
    }

    public void setHintText(CharSequence hint) {
        info.setHintText(hint);
    }
}
