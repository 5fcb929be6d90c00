// Stand-in for Play services' Preconditions thread checks (shrunk name common.ThreadChecks).
package common;

import android.os.Looper;

public final class ThreadChecks {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
