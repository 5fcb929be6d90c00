// Stand-in for Firebase Analytics' session timeout (shrunk).
package analytics;

public final class TimeoutCallback {
    public boolean scheduled;

    public void cancel() {
        scheduled = false;
    }
}
