// Stand-in for a Google Mobile Ads internal class: a service client that can be disconnected.
package com.google.android.gms.internal.ads;

public class ServiceClient {
    public boolean connected = true;

    public void disconnect() {
        connected = false;
    }
}
