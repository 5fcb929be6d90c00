// Stand-in for AndroidX SavedState's SavedStateRegistry (shrunk name registry.StateRegistry).
package registry;

import android.os.Bundle;

import iteration.IterableMap;

public class StateRegistry {
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public final IterableMap providers = new IterableMap();
}
