/*
 * Receives full-screen content events for an interstitial and routes them according to kind. For
 * kind 0, dismissing the ad makes the load callback's owning manager load a new ad. For kind 1,
 * dismiss and show events go to a remote mediation listener, which is called on the main thread. A
 * RemoteException from that listener is logged instead of thrown.
 */
package ads.mediation;

import adutil.AdLog;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.InterstitialListenerBridge;
import com.google.android.gms.internal.ads.RemoteMediationListener;

public final class AdEventForwarder extends FullScreenContentCallback {
    /**
     * Holds an InterstitialLoadCallback for kind 0 or the mediation listener for kind 1, and each
     * handler casts it back according to kind.
     */
    public final Object target;
    // 0: reloads through the interstitial load callback, 1: forwards to a mediation listener
    public final int kind;

    public AdEventForwarder(InterstitialLoadCallback callback) {
        this.target = callback;
        kind = 0;
    }

    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        this.target = listener;
        kind = 1;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                InterstitialLoadCallback callback = (InterstitialLoadCallback) target;
                // Each dismissal starts the next load right away. loadNewAd clears the manager's
                // loaded flag before it sends the request.
                callback.owner.loadNewAd();
                break;
            case 1:
                // Kind 1 requires the stored listener to be an InterstitialListenerBridge, because
                // this cast fails for any other MediationInterstitialListener.
                InterstitialListenerBridge listener = (InterstitialListenerBridge) target;
                RemoteMediationListener mediationAdListener = listener.remoteListener;
                // The main-thread check runs before the log line and the remote call, so a call
                // from another thread fails before the listener is reached.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdClosed.");
                try {
                    mediationAdListener.onAdClosed();
                } catch (RemoteException e) {
                    // A failed remote call is logged and swallowed, so the event is dropped and
                    // not passed on to the caller.
                    AdLog.error("#007 Could not call remote method.", e);
                }
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                // Kind 0 ignores the show event, because only dismissal triggers a reload.
                break;
            case 1:
                InterstitialListenerBridge listener = (InterstitialListenerBridge) target;
                RemoteMediationListener mediationAdListener = listener.remoteListener;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdOpened.");
                try {
                    mediationAdListener.onAdOpened();
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                break;
        }
    }
}
