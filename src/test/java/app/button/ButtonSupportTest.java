/*
 * Checks the helpers behind a material button and its toggle group. ButtonHelper builds the
 * layered background and shifts padding by inset changes. ButtonOrderComparator orders a group's
 * buttons. ButtonSavedState round-trips through a Parcel. ButtonAccessibilityDelegate switches on
 * an int kind (0 toggle group, 1 calendar, 2 settings list, 3 checkable image button, 4 navigation
 * item) to fill node info and events. JUnit builds a new instance per test, so each test gets a
 * fresh activity and a fresh shared button.
 */
package app.button;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsAccessibilityDelegate;
import settings.SettingsScreen;

@RunWith(RobolectricTestRunner.class)
public class ButtonSupportTest {
    /**
     * The activity is built through its full setup so views created from it have a working context
     * and resources.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MaterialButton button = new MaterialButton(activity);

    /**
     * Runs the delegate for one target and kind against a fresh node and returns the wrapped
     * platform info, so assertions use the framework getters directly.
     */
    private AccessibilityNodeInfo info(Object target, int kind, View view) {
        AccessibilityNodeInfoCompat node = new AccessibilityNodeInfoCompat(AccessibilityNodeInfo.obtain());
        new ButtonAccessibilityDelegate(target, kind).onInitializeAccessibilityNodeInfo(view, node);
        return node.info;
    }

    @Test
    public void backgroundIsBuiltThenUpdatedInPlace() {
        ButtonHelper helper = new ButtonHelper(button, new ShapeAppearanceModel(4f));
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(0xff0000ff);
        helper.backgroundTintList = ColorStateList.valueOf(0xff00ff00);
        button.setPaddingRelative(0, 20, 0, 8);
        helper.insetTop = 6;
        // updatePadding shifts padding by the change in each inset: top 20 + (10 - 6) = 24, bottom
        // 8 + (2 - 0) = 10. Because no background was set by the user, the same call also builds
        // and installs the ripple drawable.
        helper.updatePadding(10, 2);
        assertEquals(24, button.getPaddingTop());
        assertEquals(10, button.getPaddingBottom());
        assertSame(helper.rippleDrawable, button.getBackground());
        // The false drawable is the main background and takes the tint as fill and the stroke
        // colour. The true one is the surface layer, which resolves no stroke colour (0).
        MaterialShapeDrawable background = helper.getShapeDrawable(false);
        MaterialShapeDrawable surface = helper.getShapeDrawable(true);
        assertEquals(0xff00ff00, background.resolvedFill);
        assertEquals(0xff0000ff, background.resolvedStroke);
        assertEquals(0, surface.resolvedStroke);

        ShapeAppearanceModel round = new ShapeAppearanceModel(9f);
        // One model object is pushed into the background, the surface layer and the ripple mask,
        // so all three share it by identity.
        helper.updateShapeAppearance(round);
        assertSame(round, background.state.model);
        assertSame(round, surface.state.model);
        assertSame(round, helper.rippleMask.state.model);
        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(0xffff0000);
        // The new stroke fields reach the drawables through this call: the colour goes to the
        // background and the width also reaches the surface layer.
        helper.updateStrokeColors();
        assertEquals(0xffff0000, background.resolvedStroke);
        assertEquals(5f, surface.state.strokeWidth, 0f);
    }

    @Test
    public void backgroundRules() {
        ButtonHelper helper = new ButtonHelper(button, new ShapeAppearanceModel(4f));
        // Before updatePadding has built anything, both getters return null and updateStrokeColors
        // returns without throwing.
        assertNull(helper.getShapeDrawable(false));
        assertNull(helper.getContentLayer());
        helper.updateStrokeColors();
        // a background set by the user is kept; only the padding follows the insets
        helper.isBackgroundSet = true;
        button.setPaddingRelative(0, 20, 0, 8);
        // insetTop is still 0 here, so both edges grow by the full new insets: 20 + 4 = 24 and 8 +
        // 3 = 11. The ripple stays null because the user's background is kept.
        helper.updatePadding(4, 3);
        assertNull(helper.rippleDrawable);
        assertEquals(24, button.getPaddingTop());
        assertEquals(11, button.getPaddingBottom());
    }

    @Test
    public void orderIsUncheckedThenUnpressedThenChildIndex() {
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(activity);
        MaterialButton[] b = new MaterialButton[4];
        for (int i = 0; i < 4; i++) {
            b[i] = new MaterialButton(activity);
            group.addView(b[i]);
        }
        b[0].checked = true;
        b[1].setPressed(true);
        List<MaterialButton> list = Arrays.asList(b[0], b[1], b[3], b[2]);
        list.sort(new ButtonOrderComparator(group));
        assertEquals(Arrays.asList(b[2], b[3], b[1], b[0]), list);
    }

    @Test
    public void savedStateReadsCheckedBackAfterItsSuperState() {
        // The checked flag is written after the super state, so reading must start again at
        // position 0 for CREATOR to read the super state first.
        ButtonSavedState state = new ButtonSavedState(AbsSavedState.EMPTY_STATE);
        state.checked = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ButtonSavedState read = ButtonSavedState.CREATOR.createFromParcel(parcel);
        assertTrue(read.checked);
    }

    @Test
    public void accessibilityFillsNodeInfoForEachKind() {
        // index among visible buttons only; -1 outside the group
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(activity);
        group.addView(new MaterialButton(activity));
        group.getChildAt(0).setVisibility(View.GONE);
        group.addView(new View(activity));
        group.addView(new MaterialButton(activity));
        group.addView(button);
        button.checked = true;
        // The gone button and the plain View are skipped, so `button` has column 1 after the one
        // other visible button. Its checked flag shows up as selected.
        AccessibilityNodeInfo.CollectionItemInfo item = info(group, 0, button).getCollectionItemInfo();
        assertEquals(1, item.getColumnIndex());
        assertTrue(item.isSelected());
        assertEquals(-1, info(group, 0, new MaterialButton(activity)).getCollectionItemInfo().getColumnIndex());

        // The calendar must be attached through a committed transaction before its hint is read.
        // The hint text switches on whether yearSelector is visible.
        MaterialCalendar calendar = new MaterialCalendar();
        activity.getFragmentManager().beginTransaction().add(calendar, "calendar").commitNow();
        calendar.yearSelector = new View(activity);
        assertEquals("Switch to year view", info(calendar, 1, button).getHintText().toString());
        calendar.yearSelector.setVisibility(View.GONE);
        assertEquals("Switch to calendar view", info(calendar, 1, button).getHintText().toString());

        RecyclerView list = new RecyclerView(activity);
        SettingsScreen screen = new SettingsScreen(list);
        screen.entries.add("Font size");
        screen.rebuild();
        View row = list.getChildAt(0);
        SettingsAccessibilityDelegate settings = new SettingsAccessibilityDelegate(list);
        // For kind 2 the row's text comes from the settings list. A view outside the list still
        // gets non-null info, and ACTION_CLICK is passed on to the row's own click listener.
        assertEquals("Font size", info(settings, 2, row).getText().toString());
        assertNotNull(info(settings, 2, button));
        boolean[] clicked = {false};
        row.setOnClickListener(v -> clicked[0] = true);
        assertTrue(new ButtonAccessibilityDelegate(settings, 2).performAccessibilityAction(row, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertTrue(clicked[0]);

        CheckableImageButton image = new CheckableImageButton(activity);
        // checkable and checked are reported separately: the node is checked but not checkable,
        // and the event also carries checked.
        image.checked = true;
        image.checkable = false;
        AccessibilityNodeInfo imageInfo = info(image, 3, button);
        assertFalse(imageInfo.isCheckable());
        assertTrue(imageInfo.isChecked());
        AccessibilityEvent event = AccessibilityEvent.obtain();
        new ButtonAccessibilityDelegate(image, 3).onInitializeAccessibilityEvent(button, event);
        assertTrue(event.isChecked());

        NavigationMenuItemView navItem = new NavigationMenuItemView(activity);
        navItem.checkable = true;
        // The checkable flag comes from the navigation item target, not from the view passed in.
        assertTrue(info(navItem, 4, new View(activity)).isCheckable());
    }
}
