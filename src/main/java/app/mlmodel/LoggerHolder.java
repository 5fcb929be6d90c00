/*
 * Shared logger tagged CommonUtils, used when the app version lookup fails.
 */
package app.mlmodel;

import com.google.android.gms.common.internal.GmsLogger;

public abstract class LoggerHolder {
    public static final GmsLogger LOGGER = new GmsLogger("CommonUtils");
}
