// Stand-in for Google Mobile Ads' InterstitialAd: loads a local placeholder ad, no network call.
package com.google.android.gms.ads.interstitial;

import adclient.RemoteAd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.LoadedInterstitial;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback listener) {
        LoadedInterstitial ad = new LoadedInterstitial(adUnitId, new RemoteAd());
        // Never fails and ignores request, unlike Google Mobile Ads.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(ad));
    }

    public abstract void show(Activity activity);
}
