// Stand-in for Firebase's FirebaseApp (shrunk name appcore.AppInstance): its data-collection setting.
package appcore;

import datacollection.CollectionSettings;

import java.util.concurrent.atomic.AtomicReference;

public class AppInstance {
    public final AtomicReference<CollectionSettings> collectionConfig;
    public boolean deleted;

    public AppInstance(CollectionSettings settings) {
        collectionConfig = new AtomicReference<>(settings);
    }

    public void ensureActive() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
