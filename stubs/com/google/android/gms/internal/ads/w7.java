// Stand-in for a Google Mobile Ads internal class (shrunk name w7): client flag keys, each with its default value.
package com.google.android.gms.internal.ads;

public final class w7 {
    // J0: a time in ms, kept by the activity tracker J5 in B.
    public static final w7 J0 = new w7(1000L);
    // Q4: picks the event type of sent ad errors (3 when set, else 1).
    public static final w7 Q4 = new w7(Boolean.FALSE);

    public final Object defaultValue;

    w7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
