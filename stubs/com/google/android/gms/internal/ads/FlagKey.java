// Stand-in for a Google Mobile Ads internal class: client flag keys, each with its default value.
package com.google.android.gms.internal.ads;

public final class FlagKey {
    // A time in ms, kept by the ActivityTracker in timeMs.
    public static final FlagKey TRACKER_TIME_MS = new FlagKey(1000L);
    // Picks the event type of sent ad errors (3 when set, else 1).
    public static final FlagKey ERROR_EVENT_TYPE = new FlagKey(Boolean.FALSE);

    public final Object defaultValue;

    FlagKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
