// Stand-in for a Google Mobile Ads remote callback binder (shrunk name com.google.android.gms.internal.ads.Qc).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Qc {
    void D(int errorCode) throws RemoteException;
}
