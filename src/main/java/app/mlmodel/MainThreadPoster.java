/*
 * Lazily creates one shared Handler bound to the main looper. Any thread can send it a message
 * whose Runnable then runs on the main thread.
 */
package app.mlmodel;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared handler on the main looper. A message with what 1 carries a Runnable in obj, which it runs.
 */
public final class MainThreadPoster {
    private static MainThreadPoster instance;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1 && msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
            return true;
        }
        // Other messages return false, so the Handler passes them on to its own handleMessage.
        return false;
    });

    public static synchronized MainThreadPoster getInstance() {
        if (instance == null) {
            instance = new MainThreadPoster();
        }
        return instance;
    }
}
