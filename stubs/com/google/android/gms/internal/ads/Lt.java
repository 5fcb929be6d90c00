// Stand-in for a Google Mobile Ads internal class (shrunk name Lt): the outcome record of one step, open until settled.
package com.google.android.gms.internal.ads;

public class Lt {
    public Boolean succeeded;
    public Throwable error;

    public void h(boolean success) {
        succeeded = success;
    }

    public void g(Throwable error) {
        this.error = error;
    }

    public boolean k() {
        return succeeded == null;
    }
}
