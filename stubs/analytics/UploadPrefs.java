// Stand-in for Firebase Analytics' upload preferences, one component of the upload service.
package analytics;

import android.content.SharedPreferences;

public final class UploadPrefs {
    final UploadService service;
    SharedPreferences prefs;
    public final LongPref lastRunTime = new LongPref(this, "last_run_time");

    public UploadPrefs(UploadService service) {
        this.service = service;
        service.totalComponents++;
    }

    public void initialize() {
        prefs = service.context.getSharedPreferences("upload_prefs", 0);
        service.initializedComponents++;
    }
}
