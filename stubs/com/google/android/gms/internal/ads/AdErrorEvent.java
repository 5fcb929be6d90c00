// Stand-in for a Google Mobile Ads internal class: one ad error with its event type.
package com.google.android.gms.internal.ads;

import adclient.AdErrorInfo;

public class AdErrorEvent {
    public final int type;
    public final AdErrorInfo error;

    public AdErrorEvent(int type, AdErrorInfo error) {
        this.type = type;
        this.error = error;
    }
}
