// Stand-in for AndroidX SavedState's attach observer (shrunk name stateowner.AttachObserver): the lifecycle observer kept for its registry.
package stateowner;

import androidx.savedstate.SavedStateRegistry;

public final class AttachObserver {
    public final SavedStateRegistry registry;

    public AttachObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }
}
