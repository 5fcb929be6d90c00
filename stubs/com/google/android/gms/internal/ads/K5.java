// Stand-in for a Google Mobile Ads internal interface (shrunk name K5): told when the app comes to or leaves the foreground.
package com.google.android.gms.internal.ads;

public interface K5 {
    void a(boolean inForeground);
}
