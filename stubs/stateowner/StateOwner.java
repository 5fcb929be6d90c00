// Stand-in for AndroidX SavedState's SavedStateRegistryOwner (shrunk name stateowner.StateOwner).
package stateowner;

import androidx.lifecycle.t_2;

public interface StateOwner {
    t_2 getLifecycleRegistry();
}
