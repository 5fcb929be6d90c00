/*
 * A lazily made, shared holder of a minimum log priority. It starts at Log.INFO, so DEBUG and
 * VERBOSE messages are not logged until level is lowered.
 */
package app.task;

import android.util.Log;

/**
 * Shared logger settings: messages below level (an android.util.Log priority) are not logged.
 */
public final class TaskLogger {
    private static TaskLogger instance;
    public int level = Log.INFO;

    public static synchronized TaskLogger getInstance() {
        if (instance == null) {
            instance = new TaskLogger();
        }
        return instance;
    }
}
