// Stand-in for AndroidX SavedState's attach observer: the lifecycle observer kept for its registry.
package stateowner;

import androidx.savedstate.SavedStateRegistry;

public final class AttachObserver {
    public final SavedStateRegistry registry;

    public AttachObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }
}
