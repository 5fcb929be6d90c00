/*
 * Starts a service in the foreground with a given type, through the three-argument startForeground
 * that exists only from API 29; on older devices the call throws NoSuchMethodError.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;

/**
 * The API 29-30 start: the typed call, without the refusal handling that API 31 needs.
 */
public abstract class ForegroundServiceApi29 {
    public static void startForegroundCompat(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
