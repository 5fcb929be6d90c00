package app.button;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import settings.SettingsAccessibilityDelegate;
import settings.SettingsAdapter;

/**
 * One delegate serves several widgets. kind selects the behaviour and the expected type of target:
 * 0 toggle group, 1 material calendar, 2 settings list, 3 checkable image button, any other value
 * navigation menu item view.
 */
public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;
    public final Object target;

    public ButtonAccessibilityDelegate(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // AccessibilityDelegateCompat
    public boolean performAccessibilityAction(View view, int action, Bundle args) {
        switch (this.kind) {
            case 2:
                // Kind 2 forwards actions to the settings list's item delegate. All other kinds
                // use the default handling.
                return (((SettingsAccessibilityDelegate) this.target).itemDelegate.performAccessibilityAction(view, action, args));
            default:
                return (super.performAccessibilityAction(view, action, args));
        }
    }

    @Override // AccessibilityDelegateCompat
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        int kind = this.kind;
        super.onInitializeAccessibilityEvent(view, event);
        switch (kind) {
            case 3:
                // Only kind 3 adds a checked flag to events, taken from the target's checked field.
                event.setChecked(((CheckableImageButton) this.target).checked);
                return;
            default:
        }
    }

    @Override // AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        RecyclerView ownerView;
        switch (this.kind) {
            case 0: {
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                // Static read kept for its class initialization side effect.
                int staticValue = MaterialButtonToggleGroup.DEF_STYLE_RES;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.target;
                // Stays -1 when the view is not a MaterialButton or is not found among the group's
                // children.
                int index = -1;
                if (view instanceof MaterialButton) {
                    int visibleIndex = 0;
                    // Counts only MaterialButton children that isChildVisible passes before reaching
                    // the view. Other children therefore do not shift the position.
                    for (int child = 0; child < group.getChildCount(); child++) {
                        if (group.getChildAt(child) == view) {
                            index = visibleIndex;
                            break;
                        }
                        if (group.getChildAt(child) instanceof MaterialButton && group.isChildVisible(child)) {
                            visibleIndex++;
                        }
                    }
                }
                nodeInfo.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(((MaterialButton) view).checked, 0, 1, index, 1));
                return;
            }
            case 1:
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                MaterialCalendar calendar = (MaterialCalendar) this.target;
                // While yearSelector is visible the hint offers year selection, otherwise day
                // selection.
                String hint = calendar.yearSelector.getVisibility() == View.VISIBLE ? calendar.requireContext().getString(R.string.mtrl_picker_toggle_to_year_selection) : calendar.requireContext().getString(R.string.mtrl_picker_toggle_to_day_selection);
                nodeInfo.setHintText(hint);
                return;
            case 2:
                SettingsAccessibilityDelegate listDelegate = (SettingsAccessibilityDelegate) this.target;
                listDelegate.itemDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                RecyclerView recyclerView = listDelegate.recyclerView;
                RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
                // -1 when the view has no holder or the holder has no owning RecyclerView.
                int position = (holder == null || (ownerView = holder.ownerRecyclerView) == null) ? -1 : ownerView.getAdapterPositionInRecyclerView(holder);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof SettingsAdapter) {
                    ((SettingsAdapter) adapter).getItem(position);
                    return;
                }
                return;
            case 3:
                AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
                // Both flags come from the target button's checkable and checked, not from the view
                // passed in.
                accessibilityNodeInfo.setCheckable(checkableImageButton.checkable);
                accessibilityNodeInfo.setChecked(checkableImageButton.checked);
                return;
            default:
                AccessibilityNodeInfo accessibilityNodeInfo2 = nodeInfo.info;
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo2);
                // Other kinds only set checkable, from the menu item view's checkable field.
                accessibilityNodeInfo2.setCheckable(((NavigationMenuItemView) this.target).checkable);
                return;
        }
    }
}
