package app.button;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

/**
 * Orders by checked with false first, then unpressed before pressed, then by child index. The index
 * tie-break gives a total order for distinct children of the group.
 */
public final class ButtonOrderComparator implements Comparator {
    public final MaterialButtonToggleGroup group;

    public ButtonOrderComparator(MaterialButtonToggleGroup group) {
        this.group = group;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        MaterialButton firstButton = (MaterialButton) first;
        MaterialButton secondButton = (MaterialButton) second;
        Comparable firstChecked = Boolean.valueOf(firstButton.checked);
        int compareTo = firstChecked.compareTo(Boolean.valueOf(secondButton.checked));
        if (compareTo == 0) {
            compareTo = Boolean.valueOf(firstButton.isPressed()).compareTo(Boolean.valueOf(secondButton.isPressed()));
            if (compareTo == 0) {
                return Integer.valueOf(group.indexOfChild(firstButton)).compareTo(Integer.valueOf(group.indexOfChild(secondButton)));
            }
            return compareTo;
        }
        return compareTo;
    }
}
