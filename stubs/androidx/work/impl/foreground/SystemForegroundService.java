// Stand-in for WorkManager's SystemForegroundService: a plain framework Service with its log tag.
package androidx.work.impl.foreground;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public static String TAG = "SystemFgService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
