// Stand-in for WorkManager's SystemForegroundService (shrunk log tag field x), a plain framework Service.
package androidx.work.impl.foreground;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public static String x = "SystemFgService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
