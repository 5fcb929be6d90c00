/*
 * Returns a per-installation id kept in private SharedPreferences. The first time none is found,
 * it creates a random UUID and saves it.
 */
package app.mlmodel;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class InstallIdProvider implements
        Callable {
    public final MlStatsStorage storage;

    public InstallIdProvider(MlStatsStorage mlStatsStorage) {
        this.storage = mlStatsStorage;
    }

    @Override
    public final Object call() {
        final MlStatsStorage mlStatsStorage = this.storage;
        String instanceId;
        // Locking on the storage makes the read-then-create step atomic for callers that share it,
        // so two concurrent first calls cannot save different ids. apply() updates the in-memory
        // preferences at once, so the next reader sees the id.
        synchronized (mlStatsStorage) {
            instanceId = mlStatsStorage.context.getSharedPreferences("com.google.firebase.ml.naturallanguage.translate.internal", Context.MODE_PRIVATE).getString("ml_sdk_instance_id", null);
            if (instanceId == null) {
                instanceId = UUID.randomUUID().toString();
                mlStatsStorage.context.getSharedPreferences("com.google.firebase.ml.naturallanguage.translate.internal", Context.MODE_PRIVATE).edit().putString("ml_sdk_instance_id", instanceId).apply();
            }
        }
        return instanceId;
    }
}
