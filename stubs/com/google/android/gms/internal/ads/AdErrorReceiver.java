// Stand-in for a Google Mobile Ads internal class: receives the ad errors sent to it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class AdErrorReceiver {
    public final List<AdErrorEvent> errors = new ArrayList<>();

    public void receive(AdErrorEvent error) {
        errors.add(error);
    }
}
