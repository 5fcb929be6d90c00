// Stand-in for Google Mobile Ads' full-screen content callback wrapper.
package adclient;

import com.google.android.gms.ads.FullScreenContentCallback;

public class ContentCallbackBridge {
    public final FullScreenContentCallback callback;

    public ContentCallbackBridge(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void onAdOpened() {
        callback.onAdShowedFullScreenContent();
    }

    public void onAdClosed() {
        callback.onAdDismissedFullScreenContent();
    }
}
