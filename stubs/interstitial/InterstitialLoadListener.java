// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (shrunk name interstitial.InterstitialLoadListener).
package interstitial;

import adsapi.AdLoadFailure;

public abstract class InterstitialLoadListener {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadFailure error);
}
