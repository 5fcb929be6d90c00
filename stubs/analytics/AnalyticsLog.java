// Stand-in for Firebase Analytics' logger, with its verbose and error levels.
package analytics;

import android.util.Log;

public final class AnalyticsLog {
    public final Level verbose = new Level(Log.VERBOSE);
    public final Level error = new Level(Log.ERROR);

    public static final class Level {
        final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }
    }
}
