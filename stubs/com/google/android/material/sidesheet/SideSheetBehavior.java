// Stand-in for Material's SideSheetBehavior (shrunk names): a right-edge sheet's state and settling.
package com.google.android.material.sidesheet;

import android.view.View;

import app.behavior.ViewBehavior;
import app.sheet.SettleTask;

import drag.DragHelper;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public class SideSheetBehavior extends ViewBehavior {
    // g draggable, h_2 state, l sheet width, o inner margin, p sheet view, q coplanar sibling,
    // u callbacks
    public final RightSheetDelegate a = new RightSheetDelegate(this);
    public boolean g = true;
    public int h_2 = 5;
    public boolean hideable = true;
    public int l;
    public int o;
    public int parentWidth;
    public WeakReference p;
    public WeakReference q;
    public final Set u = new LinkedHashSet();
    public DragHelper dragHelper;
    public final SettleTask settleTask = new SettleTask(this);

    public void r(int state) {
        h_2 = state;
    }

    public void t(View view, int state, boolean released) {
        int left = state == 3 ? a.expandedLeft() : a.hiddenLeft();
        if (dragHelper != null && dragHelper.smoothSlideViewTo(view, left, view.getTop())) {
            r(2);
            settleTask.scheduleSettle(state);
        } else {
            r(state);
        }
    }
}
