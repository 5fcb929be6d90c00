// Stand-in for a Google Mobile Ads internal class (shrunk name i6): a service client that can be disconnected.
package com.google.android.gms.internal.ads;

public class i6 {
    public boolean connected = true;

    public void disconnect() {
        connected = false;
    }
}
