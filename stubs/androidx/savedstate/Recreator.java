// Stand-in for AndroidX SavedState's Recreator: the lifecycle observer kept for the owner it recreates.
package androidx.savedstate;

import stateowner.StateOwner;

public final class Recreator {
    public final StateOwner owner;

    public Recreator(StateOwner owner) {
        this.owner = owner;
    }
}
