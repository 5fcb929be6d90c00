// Stand-in for a Google Mobile Ads internal class (shrunk name wo): names the source of an error in `a`.
package com.google.android.gms.internal.ads;

public class wo {
    public final String a;

    public wo(String name) {
        a = name;
    }
}
