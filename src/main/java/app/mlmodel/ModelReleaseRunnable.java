/*
 * Scheduled for one model key. When it runs, it logs its operation and removes that key from the
 * manager's tracked models and from its pending releases.
 */
package app.mlmodel;

import model.ModelKey;

/**
 * Releases one model when its delay ends: the manager stops tracking it and drops this runnable.
 */
public final class ModelReleaseRunnable implements Runnable {
    public final ModelResourceManager manager;
    public final ModelKey key;
    public final String operation;

    public ModelReleaseRunnable(ModelResourceManager manager, ModelKey key, String operation) {
        this.manager = manager;
        this.key = key;
        this.operation = operation;
    }

    @Override
    public void run() {
        ModelResourceManager.LOGGER.d("ModelResourceManager", "Running " + operation);
        // The manager's lock guards models, which is a plain HashSet, so both removals happen
        // together under it.
        synchronized (manager) {
            manager.models.remove(key);
            manager.releases.remove(key);
        }
    }
}
