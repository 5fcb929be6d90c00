/*
 * Reacts to the app moving between background and foreground by changing how long loaded models
 * stay alive before release. It stores the new delay in the manager. Then, holding the manager's
 * lock, it replaces each model's pending release message on the handler with one scheduled after
 * the new delay.
 */
package app.mlmodel;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.internal.GmsLogger;
import model.ModelKey;

import java.util.HashSet;

public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final ModelResourceManager manager;

    public BackgroundStateListener(ModelResourceManager modelResourceManager) {
        this.manager = modelResourceManager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        final ModelResourceManager modelResourceManager = this.manager;
        GmsLogger logger = ModelResourceManager.LOGGER;
        logger.d("ModelResourceManager", "Background state changed to: " + inBackground);
        // The background delay is 2000 ms and the foreground delay is 300000 ms (five minutes).
        // Each model's release clock restarts from now with this value.
        modelResourceManager.releaseDelay.set(inBackground ? 2000L : 300000L);
        synchronized (modelResourceManager) {
            for (ModelKey modelKey : (HashSet<ModelKey>) modelResourceManager.models) {
                modelResourceManager.releases.putIfAbsent(modelKey, new ModelReleaseRunnable(modelResourceManager, modelKey, "OPERATION_RELEASE"));
                ModelReleaseRunnable releaseRunnable = (ModelReleaseRunnable) modelResourceManager.releases.get(modelKey);
                MainThreadPoster mainThreadPoster = modelResourceManager.poster;
                // Removal matches what 1 and this exact runnable object. That is why putIfAbsent
                // keeps one runnable per model: a fresh object each time would leave the old
                // message queued.
                mainThreadPoster.handler.removeMessages(1, releaseRunnable);
                long delay = modelResourceManager.releaseDelay.get();
                logger.d("ModelResourceManager", "Rescheduling modelResource release after: " + delay);
                mainThreadPoster.handler.sendMessageDelayed(mainThreadPoster.handler.obtainMessage(1, releaseRunnable), delay);
            }
        }
    }
}
