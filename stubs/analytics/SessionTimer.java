// Stand-in for Firebase Analytics' session timer: its timeout and last update time.
package analytics;

public final class SessionTimer {
    public final TimeoutCallback callback = new TimeoutCallback();
    public long lastUpdate;

    public void update(long elapsedTime, boolean force, boolean background) {
        lastUpdate = elapsedTime;
    }
}
