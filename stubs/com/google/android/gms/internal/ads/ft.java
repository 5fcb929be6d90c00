// Stand-in for a Google Mobile Ads internal class (shrunk name ft): the mediation interstitial listener, wrapping the remote listener in `t`.
package com.google.android.gms.internal.ads;

import adapters.InterstitialEventListener;

public class ft implements InterstitialEventListener {
    public final Na t;

    public ft(Na listener) {
        t = listener;
    }
}
