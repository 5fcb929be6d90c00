// Stand-in for a Google Mobile Ads internal interface: told when the app comes to or leaves the foreground.
package com.google.android.gms.internal.ads;

public interface ForegroundListener {
    void onForegroundChanged(boolean inForeground);
}
