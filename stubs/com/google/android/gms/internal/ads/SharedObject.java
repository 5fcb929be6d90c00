// Stand-in for a Google Mobile Ads internal class: `INSTANCE` is its shared instance.
package com.google.android.gms.internal.ads;

public final class SharedObject {
    public static final SharedObject INSTANCE = new SharedObject();
}
