// Stand-in for AndroidX SavedState's attach observer (shrunk name stateowner.AttachObserver): the lifecycle observer kept for its registry.
package stateowner;

import registry.StateRegistry;

public final class AttachObserver {
    public final StateRegistry registry;

    public AttachObserver(StateRegistry registry) {
        this.registry = registry;
    }
}
