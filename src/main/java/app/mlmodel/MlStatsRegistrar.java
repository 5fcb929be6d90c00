/*
 * MlStatsService implementation with no members. Loading the class creates a logger tagged
 * MlStatsLogger.
 */
package app.mlmodel;

import com.google.android.gms.common.internal.GmsLogger;

public final class MlStatsRegistrar implements MlStatsService {
    static {
        new GmsLogger("MlStatsLogger");
    }
}
