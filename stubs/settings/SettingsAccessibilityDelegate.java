// Stand-in for AndroidX Preference's PreferenceRecyclerViewAccessibilityDelegate.
package settings;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Extends Object here, where the AndroidX delegate is a RecyclerViewAccessibilityDelegate.
 */
public class SettingsAccessibilityDelegate {
    public final RecyclerView recyclerView;
    // the list's default delegate for a row
    public final AccessibilityDelegateCompat itemDelegate = new AccessibilityDelegateCompat();

    public SettingsAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
