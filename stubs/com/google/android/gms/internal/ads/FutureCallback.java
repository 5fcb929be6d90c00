// Stand-in for a Google Mobile Ads internal interface: a future's success and failure callback.
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
