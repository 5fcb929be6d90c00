/*
 * Starts a service in the foreground with an explicit service type and swallows the two failures
 * the platform can raise for a disallowed start or a missing permission. A warning is logged only
 * when the shared TaskLogger level is Log.WARN or lower.
 */
package app.foreground;

import app.task.TaskLogger;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceCompat {
    public static void startForegroundCompat(Service service, int id, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            TaskLogger logger = TaskLogger.getInstance();
            // A level above Log.WARN silences the warning. Either way the caller never sees the
            // exception.
            if (logger.level > Log.WARN) {
                return;
            } else {
                Log.w(SystemForegroundService.TAG, "Unable to start foreground service", e);
            }
        } catch (SecurityException e) {
            TaskLogger logger = TaskLogger.getInstance();
            if (logger.level > Log.WARN) {
                return;
            } else {
                Log.w(SystemForegroundService.TAG, "Unable to start foreground service", e);
            }
        }
    }
}
