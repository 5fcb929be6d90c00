// Stand-in for Firebase Analytics' runtime: its log, app state, config and event logger.
package analytics;

public final class AnalyticsRuntime {
    public final AnalyticsLog log = new AnalyticsLog();
    public final AppState appState = new AppState();
    public final Settings config = new Settings();
    public final EventLogger eventLogger = new EventLogger();

    public static void checkLog(AnalyticsLog log) {
        check(log);
    }

    public static void checkState(AppState state) {
        check(state);
    }

    public static void checkLogger(EventLogger logger) {
        check(logger);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
