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
    public final int compare(Object obj, Object obj2) {
        MaterialButton materialButton = (MaterialButton) obj;
        MaterialButton materialButton2 = (MaterialButton) obj2;
        Comparable firstChecked = Boolean.valueOf(materialButton.checked);
        int compareTo = firstChecked.compareTo(Boolean.valueOf(materialButton2.checked));
        if (compareTo == 0) {
            compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
            if (compareTo == 0) {
                MaterialButtonToggleGroup materialButtonToggleGroup = this.group;
                return Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
            }
            return compareTo;
        }
        return compareTo;
    }
}
