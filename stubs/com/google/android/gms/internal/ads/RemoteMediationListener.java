// Stand-in for a Google Mobile Ads internal interface: the remote mediation listener, told when the ad is closed or opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteMediationListener {
    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
