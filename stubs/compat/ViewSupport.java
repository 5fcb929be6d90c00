// Stand-in for AndroidX's ViewCompat support (shrunk names): the shared per-view map.
package compat;

import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap viewMap = null;
}
