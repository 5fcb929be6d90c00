// Stand-in for Firebase's DataCollectionConfigStorage.
package com.google.firebase.internal;

public class DataCollectionConfigStorage {
    public boolean enabled;

    /**
     * Unlike Firebase, which reads this setting from stored preferences and the manifest, this
     * stub keeps the value it is given.
     */
    public DataCollectionConfigStorage(boolean enabled) {
        this.enabled = enabled;
    }
}
