package app.mlmodel;

/**
 * The stats service that MlStatsInitializer depends on; MlStatsRegistrar provides it.
 */
public interface MlStatsService {
}
