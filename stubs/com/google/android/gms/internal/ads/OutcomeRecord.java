// Stand-in for a Google Mobile Ads internal class: the outcome record of one step, open until settled.
package com.google.android.gms.internal.ads;

public class OutcomeRecord {
    public Boolean succeeded;
    public Throwable error;

    public void setSucceeded(boolean success) {
        succeeded = success;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public boolean isOpen() {
        return succeeded == null;
    }
}
