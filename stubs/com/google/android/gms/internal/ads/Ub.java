// Stand-in for a Google Mobile Ads internal class (shrunk name Ub); the search keeps its paging state in it.
package com.google.android.gms.internal.ads;

public class Ub {
    public int b;
    public String c;
    public Object d;
    public Object e;
}
