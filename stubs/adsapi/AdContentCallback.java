// Stand-in for Google Mobile Ads' FullScreenContentCallback (shrunk name adsapi.AdContentCallback).
package adsapi;

public abstract class AdContentCallback {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
