// Stand-in for a Google Mobile Ads internal class (shrunk name xo): one ad error with its event type.
package com.google.android.gms.internal.ads;

import adclient.AdErrorInfo;

public class xo {
    public final int type;
    public final AdErrorInfo error;

    public xo(int type, AdErrorInfo error) {
        this.type = type;
        this.error = error;
    }
}
