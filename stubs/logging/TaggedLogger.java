// Stand-in for the Play services logger: logs under its own tag, naming the caller's tag when it differs.
package logging;

import android.util.Log;

public final class TaggedLogger {
    private final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String tag, String message) {
        Log.d(this.tag, text(tag, message));
    }

    public void warn(String tag, String message) {
        Log.w(this.tag, text(tag, message));
    }

    private String text(String tag, String message) {
        return this.tag.equals(tag) ? message : tag + ": " + message;
    }
}
