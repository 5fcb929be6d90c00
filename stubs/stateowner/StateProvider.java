// Stand-in for AndroidX SavedState's SavedStateProvider (shrunk name stateowner.StateProvider).
package stateowner;

import android.os.Bundle;

public interface StateProvider {
    Bundle save();
}
