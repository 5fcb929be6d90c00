// Stand-in for a Google Mobile Ads internal interface (shrunk name iy): a future's success (i) and failure (w) callback.
package com.google.android.gms.internal.ads;

public interface iy {
    void i(Object result);

    void w(Throwable error);
}
