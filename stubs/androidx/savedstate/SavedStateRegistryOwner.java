// Stand-in for AndroidX SavedState's SavedStateRegistryOwner.
package androidx.savedstate;

import androidx.lifecycle.LifecycleRegistry;

public interface SavedStateRegistryOwner {
    LifecycleRegistry getLifecycle();
}
