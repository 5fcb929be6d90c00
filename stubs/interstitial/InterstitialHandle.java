// Stand-in for Google Mobile Ads' InterstitialAd (shrunk name interstitial.InterstitialHandle); loads a local placeholder ad, no network call.
package interstitial;

import adclient.RemoteAd;

import adsapi.AdRequestInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.LoadedInterstitial;

public abstract class InterstitialHandle {
    public static void load(Context context, String adUnitId, AdRequestInfo request, InterstitialLoadListener listener) {
        LoadedInterstitial ad = new LoadedInterstitial(adUnitId, new RemoteAd());
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(ad));
    }

    public abstract void show(Activity activity);
}
