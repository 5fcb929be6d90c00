// Stand-in for a Google Mobile Ads remote callback binder: told an error code.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteErrorCallback {
    void onError(int errorCode) throws RemoteException;
}
