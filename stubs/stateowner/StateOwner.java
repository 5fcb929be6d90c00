// Stand-in for AndroidX SavedState's SavedStateRegistryOwner (shrunk name stateowner.StateOwner).
package stateowner;

import androidx.lifecycle.LifecycleRegistry;

public interface StateOwner {
    LifecycleRegistry getLifecycleRegistry();
}
