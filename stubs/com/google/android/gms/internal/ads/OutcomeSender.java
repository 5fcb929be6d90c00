// Stand-in for a Google Mobile Ads internal class: collects OutcomeRecords and sends them on send().
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class OutcomeSender {
    public final List<OutcomeRecord> pending = new ArrayList<>();
    public final List<OutcomeRecord> sent = new ArrayList<>();

    public void add(OutcomeRecord record) {
        pending.add(record);
    }

    public void send() {
        sent.addAll(pending);
        pending.clear();
    }
}
