// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import adsapi.AdLoadFailure;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadFailure error);
}
