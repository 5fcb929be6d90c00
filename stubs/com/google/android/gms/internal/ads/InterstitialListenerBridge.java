// Stand-in for a Google Mobile Ads internal class (obfuscated as ft): the mediation interstitial listener, wrapping the remote listener in `remoteListener`.
package com.google.android.gms.internal.ads;

import adapters.InterstitialEventListener;

public class InterstitialListenerBridge implements InterstitialEventListener {
    public final RemoteMediationListener remoteListener;

    public InterstitialListenerBridge(RemoteMediationListener listener) {
        remoteListener = listener;
    }
}
