package app.mlmodel;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Returns the stored instance id, creating and saving a random UUID on the first call.
 */
public final class InstallIdProvider implements
        Callable {
    public final MlStatsStorage storage;

    public InstallIdProvider(MlStatsStorage mlStatsStorage) {
        this.storage = mlStatsStorage;
    }

    @Override
    public final Object call() {
        final MlStatsStorage mlStatsStorage = this.storage;
        String string;
        // Locking the storage makes read-then-create atomic in this process, so concurrent first
        // calls cannot store two ids. apply saves in the background, but later reads see the value
        // at once.
        synchronized (mlStatsStorage) {
            string = mlStatsStorage.context.getSharedPreferences("com.google.firebase.ml.naturallanguage.translate.internal", 0).getString("ml_sdk_instance_id", (String) null);
            if (string == null) {
                string = UUID.randomUUID().toString();
                mlStatsStorage.context.getSharedPreferences("com.google.firebase.ml.naturallanguage.translate.internal", 0).edit().putString("ml_sdk_instance_id", string).apply();
            }
        }
        return string;
    }
}
