// Stand-in for a Google Mobile Ads internal class (shrunk name Gd): receives the ad errors sent to it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class Gd {
    public final List<xo> errors = new ArrayList<>();

    public void c(xo error) {
        errors.add(error);
    }
}
