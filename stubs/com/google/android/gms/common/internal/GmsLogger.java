// Stand-in for Play services' GmsLogger: logs under its own tag, naming the caller's tag when it differs.
package com.google.android.gms.common.internal;

import android.util.Log;

public final class GmsLogger {
    private final String tag;

    public GmsLogger(String tag) {
        this.tag = tag;
    }

    public void d(String tag, String message) {
        Log.d(this.tag, text(tag, message));
    }

    public void w(String tag, String message) {
        Log.w(this.tag, text(tag, message));
    }

    private String text(String tag, String message) {
        return this.tag.equals(tag) ? message : tag + ": " + message;
    }
}
