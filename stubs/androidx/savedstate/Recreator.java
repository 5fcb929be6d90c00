// Stand-in for AndroidX SavedState's Recreator: the lifecycle observer kept for the owner it recreates.
package androidx.savedstate;

public final class Recreator {
    public final SavedStateRegistryOwner owner;

    public Recreator(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }
}
