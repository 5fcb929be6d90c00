// Stand-in for a Google Mobile Ads completion callback binder (shrunk name com.google.android.gms.internal.ads.R9).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface R9 {
    void T1(List list) throws RemoteException;
}
