// Stand-in for a Google Mobile Ads internal class (shrunk name Pt): collects Lt records and sends them on h().
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class Pt {
    public final List<Lt> pending = new ArrayList<>();
    public final List<Lt> sent = new ArrayList<>();

    public void a(Lt record) {
        pending.add(record);
    }

    public void h() {
        sent.addAll(pending);
        pending.clear();
    }
}
