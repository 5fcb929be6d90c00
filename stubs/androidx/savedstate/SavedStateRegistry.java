// Stand-in for AndroidX SavedState's SavedStateRegistry.
package androidx.savedstate;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

public class SavedStateRegistry {
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public final SafeIterableMap providers = new SafeIterableMap();

    // Stand-in for AndroidX SavedState's SavedStateRegistry.SavedStateProvider.
    public interface SavedStateProvider {
        Bundle saveState();
    }
}
