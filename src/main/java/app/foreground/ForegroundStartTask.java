/*
 * Runnable that moves a SystemForegroundService into the foreground and picks the call by platform
 * level. From Android S it goes through ForegroundServiceCompat, so start-not-allowed and security
 * failures are logged instead of thrown. From Q it uses ForegroundServiceApi29. On older levels
 * the service type is dropped, because the two-argument startForeground takes no type.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartTask implements
        Runnable {
    public final SystemForegroundService service;
    public final int startId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStartTask(SystemForegroundService service, int startId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.startId = startId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int sdkInt = Build.VERSION.SDK_INT;
        int serviceType = this.foregroundServiceType;
        Notification notification = this.notification;
        int id = this.startId;
        SystemForegroundService systemForegroundService = this.service;
        if (sdkInt >= Build.VERSION_CODES.S) {
            ForegroundServiceCompat.startForegroundCompat(systemForegroundService, id, notification, serviceType);
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            ForegroundServiceApi29.startForegroundCompat(systemForegroundService, id, notification, serviceType);
        } else {
            systemForegroundService.startForeground(id, notification);
        }
    }
}
