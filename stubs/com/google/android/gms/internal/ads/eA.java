// Stand-in for a Google Mobile Ads internal class (shrunk name eA): `b` is its shared instance.
package com.google.android.gms.internal.ads;

public final class eA {
    public static final eA b = new eA();
}
