// Stand-in for a Google Mobile Ads internal interface (shrunk name Na): the remote mediation listener, c() closed, o() opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Na {
    void c() throws RemoteException;

    void o() throws RemoteException;
}
