// Stand-in for AndroidX's AccessibilityDelegateCompat: by default it does what the platform does.
package androidx.core.view;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    /**
     * Only forwards to the platform delegate, while AndroidX first tries the view's custom actions
     * and clickable spans.
     */
    public boolean performAccessibilityAction(View view, int action, Bundle args) {
        return platformDelegate.performAccessibilityAction(view, action, args);
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        platformDelegate.onInitializeAccessibilityEvent(view, event);
    }

    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
    }
}
