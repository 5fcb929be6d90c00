// Stand-in for the Google Mobile Ads "complete" callback task (adcallback, shrunk).
package adcallback;

import com.google.android.gms.internal.ads.R9;

public final class CompleteTask {
    public final R9 callback;

    public CompleteTask(R9 callback) {
        this.callback = callback;
    }
}
