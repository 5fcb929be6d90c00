// Stand-in for Firebase Analytics' upload service: its components, their counts and its work.
package analytics;

import android.content.Context;

public final class UploadService {
    public final Context context;
    public final AnalyticsLog log = new AnalyticsLog();
    public final Settings settings = new Settings();
    public SettingsProvider settingsProvider = new SettingsProvider();
    public UploadHelper uploadHelper;
    public EventStore eventStore;
    public UploadPrefs uploadPrefs;
    public ConfigLoader configLoader;
    public TaskQueue taskQueue;
    public SessionTracker sessionTracker;
    public UploadTrigger uploadTrigger;
    public int initializedComponents;
    public int totalComponents;
    public boolean initialized;
    public int scheduledWork;
    private final Worker worker = new Worker();

    public UploadService(Context context) {
        this.context = context;
    }

    public Worker getWorker() {
        return worker;
    }

    public Settings getSettings() {
        return settings;
    }

    public AnalyticsLog getLog() {
        return log;
    }

    public static void checkInitialized(EventStore store) {
        if (store == null || !store.initialized) {
            throw new IllegalStateException("Upload component not initialized");
        }
    }

    public void scheduleWork() {
        worker.checkThread();
        scheduledWork++;
    }

    public static final class Worker {
        private final Thread thread = Thread.currentThread();

        public void checkThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }
}
