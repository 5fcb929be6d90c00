// Stand-in for the Google Mobile Ads "complete" callback task.
package adcallback;

import com.google.android.gms.internal.ads.RemoteCompletionCallback;

public final class CompleteTask {
    public final RemoteCompletionCallback callback;

    public CompleteTask(RemoteCompletionCallback callback) {
        this.callback = callback;
    }
}
