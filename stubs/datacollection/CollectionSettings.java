// Stand-in for Firebase's DataCollectionConfigStorage (shrunk name datacollection.CollectionSettings).
package datacollection;

public class CollectionSettings {
    public boolean enabled;

    public CollectionSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
