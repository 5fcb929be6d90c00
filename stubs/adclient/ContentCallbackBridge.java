// Stand-in for Google Mobile Ads' full-screen content callback wrapper (shrunk name adclient.ContentCallbackBridge).
package adclient;

import adsapi.AdContentCallback;

public class ContentCallbackBridge {
    public final AdContentCallback callback;

    public ContentCallbackBridge(AdContentCallback callback) {
        this.callback = callback;
    }

    public void onAdOpened() {
        callback.onAdOpened();
    }

    public void onAdClosed() {
        callback.onAdClosed();
    }
}
