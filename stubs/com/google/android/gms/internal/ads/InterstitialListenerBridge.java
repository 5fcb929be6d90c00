// Stand-in for a Google Mobile Ads internal class: the mediation interstitial listener, wrapping the remote listener in `remoteListener`.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class InterstitialListenerBridge implements MediationInterstitialListener {
    public final RemoteMediationListener remoteListener;

    public InterstitialListenerBridge(RemoteMediationListener listener) {
        remoteListener = listener;
    }
}
