// Stand-in for AndroidX Preference's PreferenceRecyclerViewAccessibilityDelegate (shrunk names).
package settings;

import androidx.recyclerview.widget.RecyclerView;

import compat.AccessibilityDelegateBase;

public class SettingsAccessibilityDelegate {
    public final RecyclerView recyclerView;
    // the list's default delegate for a row
    public final AccessibilityDelegateBase itemDelegate = new AccessibilityDelegateBase();

    public SettingsAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
