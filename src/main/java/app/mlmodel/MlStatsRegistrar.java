package app.mlmodel;

import logging.TaggedLogger;

/**
 * The static block creates a logger tagged "MlStatsLogger" and keeps no reference to it.
 */
public final class MlStatsRegistrar implements MlStatsService {
    static {
        new TaggedLogger("MlStatsLogger");
    }
}
