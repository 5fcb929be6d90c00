// Stand-in for Play services' BackgroundDetector, here for its listener: told when the app moves to or from the background.
package com.google.android.gms.common.api.internal;

public final class BackgroundDetector {
    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean inBackground);
    }
}
