/*
 * Receives interstitial load results for an InterstitialAdManager. A failure is only logged. A
 * loaded ad is stored in the manager, marked ready for showAd and given a content callback that
 * reloads after dismissal.
 */
package ads.mediation;

import adclient.ContentCallbackBridge;
import adclient.RemoteAd;

import adutil.AdLog;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.LoadedInterstitial;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager owner;

    public InterstitialLoadCallback(InterstitialAdManager manager) {
        owner = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failure leaves loaded false, so showAd does nothing and no retry starts from here.
        Log.i(InterstitialAdManager.class.getName(), "onAdFailedToLoad Error=" + error.toString());
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        Log.d(InterstitialAdManager.class.getName(), "onAdLoaded");
        owner.loaded = true;
        owner.state = interstitialAd;
        AdEventForwarder forwarder = new AdEventForwarder(this);
        // The ad must be a LoadedInterstitial for this cast to succeed. When it has no remote ad,
        // no dismissal callback is attached and the manager does not reload on its own.
        LoadedInterstitial loadedAd = (LoadedInterstitial) interstitialAd;
        try {
            RemoteAd remoteAd = loadedAd.remoteAd;
            if (remoteAd != null) {
                remoteAd.setContentCallback(new ContentCallbackBridge(forwarder));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
