// Stand-in for Firebase Analytics' activity lifecycle tracker.
package analytics;

public final class LifecycleTracker {
    public final AnalyticsRuntime runtime;
    public final SessionTimer sessionTimer = new SessionTimer();
    private final Thread thread = Thread.currentThread();

    public LifecycleTracker(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public void checkThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
