// Stand-in for a Google Mobile Ads completion callback binder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface RemoteCompletionCallback {
    void onComplete(List list) throws RemoteException;
}
