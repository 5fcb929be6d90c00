// Stand-in for AndroidX's ViewCompat: the shared per-view map.
package androidx.core.view;

import java.util.WeakHashMap;

public class ViewCompat {
    public static WeakHashMap viewMap = null;
}
