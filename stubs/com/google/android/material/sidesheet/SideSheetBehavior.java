// Stand-in for Material's SideSheetBehavior: a right-edge sheet's state and settling.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.behavior.ViewBehavior;
import app.sheet.SettleTask;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public class SideSheetBehavior extends ViewBehavior {
    public final RightSheetDelegate sheetDelegate = new RightSheetDelegate(this);
    public boolean draggable = true;
    public int state = 5;
    public boolean hideable = true;
    public int childWidth;
    public int innerMargin;
    public int parentWidth;
    // the sheet view
    public WeakReference viewRef;
    // the coplanar sibling, whose margins follow the sheet
    public WeakReference coplanarSiblingViewRef;
    public final Set callbacks = new LinkedHashSet();
    public ViewDragHelper dragHelper;
    public final SettleTask settleTask = new SettleTask(this);

    public void setStateInternal(int state) {
        this.state = state;
    }

    public void startSettling(View view, int state, boolean released) {
        // released is ignored and any target but 3 slides to hidden, where Material settles a
        // released view with settleCapturedViewAt and rejects other states.
        int left = state == 3 ? sheetDelegate.expandedLeft() : sheetDelegate.hiddenLeft();
        if (dragHelper != null && dragHelper.smoothSlideViewTo(view, left, view.getTop())) {
            setStateInternal(2);
            settleTask.scheduleSettle(state);
        } else {
            setStateInternal(state);
        }
    }
}
