// Stand-in for Firebase's FirebaseApp: its data-collection setting.
package com.google.firebase;

import com.google.firebase.internal.DataCollectionConfigStorage;

import java.util.concurrent.atomic.AtomicReference;

public class FirebaseApp {
    public final AtomicReference<DataCollectionConfigStorage> collectionConfig;
    public boolean deleted;

    public FirebaseApp(DataCollectionConfigStorage settings) {
        collectionConfig = new AtomicReference<>(settings);
    }

    public void ensureActive() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
