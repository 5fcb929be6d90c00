// Stand-in for Material's BottomSheetBehavior (shrunk names): the sheet's offsets, state and settling.
package com.google.android.material.bottomsheet;

import android.view.View;

import app.behavior.ViewBehavior;
import app.sheet.SettleTask;

import drag.DragHelper;

import java.lang.ref.WeakReference;

import shape.ShapedDrawable;

public class BottomSheetBehavior extends ViewBehavior {
    // e peek height, i background, D expanded offset with fitToContents, E half-expanded offset,
    // G collapsed offset, I hideable, J skip collapsed, K draggable, L state, T parent height,
    // U sheet view, V nested scrolling child, Y active pointer, a0 touching that child
    // fitToContents: expanded at D instead of expandedOffset
    public boolean b = true;
    // fling speed above which a downward fling hides
    public int d = 500;
    public int e;
    public ShapedDrawable i;
    public int D;
    public int E;
    public int expandedOffset;
    public int G;
    public boolean I;
    public boolean J;
    public boolean K = true;
    public int L = 4;
    public DragHelper M_3;
    public int T;
    public WeakReference U;
    public WeakReference V;
    public int Y = -1;
    public boolean a0;
    public float slideOffset;
    public final SettleTask settleTask = new SettleTask(this);

    public int x() {
        return b ? D : expandedOffset;
    }

    public void C(int state) {
        L = state;
    }

    // 0 collapsed, 1 expanded, -1 hidden; linear between.
    public void u(int top) {
        slideOffset = top > G ? (float) (G - top) / (T - G) : (float) (G - top) / (G - x());
    }

    // Hides when the release, carried on by the fling, lands more than half a peek height below
    // the collapsed offset.
    public boolean D(View view, float yVelocity) {
        if (J) {
            return true;
        }
        if (view.getTop() < G) {
            return false;
        }
        return (view.getTop() + yVelocity * 0.1f - G) / e > 0.5f;
    }

    public void E(View view, int state, boolean released) {
        int top = state == 3 ? x() : state == 6 ? E : state == 5 ? T : G;
        if (M_3 != null && M_3.smoothSlideViewTo(view, view.getLeft(), top)) {
            C(2);
            settleTask.scheduleSettle(state);
        } else {
            C(state);
        }
    }
}
