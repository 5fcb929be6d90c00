/*
 * Runs ForegroundStartTask against a Robolectric SystemForegroundService and reads the shadow's
 * record of startForeground. The tests cover the normal call that carries the service type, the
 * branches for older SDK levels, and start failures that are logged under the service's tag
 * instead of being thrown.
 */
package app.foreground;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.os.Build;
import android.util.Log;
import androidx.work.impl.foreground.SystemForegroundService;
import app.task.TaskLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ForegroundStartTaskTest {
    /**
     * Every start passes this type, so the recorded service type shows which startForeground form
     * was used.
     */
    private static final int DATA_SYNC = 1;
    private final SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
    private final ShadowService shadow = shadowOf(service);

    /**
     * The task runs synchronously. The notification is returned so tests can compare it by
     * identity with the shadow's record.
     */
    private Notification start(int id) {
        Notification notification = new Notification();
        new ForegroundStartTask(service, id, notification, DATA_SYNC).run();
        return notification;
    }

    @Test
    public void movesTheServiceIntoTheForeground() {
        assertSame(start(7), shadow.getLastForegroundNotification());
        assertEquals(7, shadow.getLastForegroundNotificationId());
        assertEquals(DATA_SYNC, service.getForegroundServiceType());
    }

    @Test
    public void olderLevelsUseTheirOwnCall() {
        int saved = Build.VERSION.SDK_INT;
        try {
            // SDK_INT is a static field shared by all tests, so the finally block restores it. At
            // 29 the type is still recorded; at 28 the notification is still posted but the
            // recorded type stays 0.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
            start(8);
            assertEquals(DATA_SYNC, service.getForegroundServiceType());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            assertSame(start(9), shadow.getLastForegroundNotification());
            assertEquals(0, service.getForegroundServiceType());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", saved);
        }
    }

    @Test
    public void refusalIsLoggedNotThrown() {
        // The refusal becomes one WARN entry that carries the exception. With the logger level set
        // to 6, the SecurityException adds no further entry, so the count stays at 1. The level is
        // shared state, so it is restored afterwards.
        shadow.setThrowInStartForeground(new ForegroundServiceStartNotAllowedException("refused"));
        start(7);
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag(SystemForegroundService.TAG).get(0);
        assertTrue(warning.type == Log.WARN && warning.throwable instanceof ForegroundServiceStartNotAllowedException);
        TaskLogger logger = TaskLogger.getInstance();
        int saved = logger.level;
        try {
            logger.level = 6;
            shadow.setThrowInStartForeground(new SecurityException("denied"));
            start(7);
            assertEquals(1, ShadowLog.getLogsForTag(SystemForegroundService.TAG).size());
        } finally {
            logger.level = saved;
        }
    }
}
