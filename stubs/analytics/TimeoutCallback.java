// Stand-in for Firebase Analytics' session timeout.
package analytics;

public final class TimeoutCallback {
    public boolean scheduled;

    public void cancel() {
        scheduled = false;
    }
}
