// Stand-in for Material's BottomSheetBehavior: the sheet's offsets, state and settling.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.behavior.ViewBehavior;
import app.sheet.SettleTask;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior extends ViewBehavior {
    // fitToContents: expanded at fitToContentsOffset instead of expandedOffset
    public boolean fitToContents = true;
    // fling speed above which a downward fling hides
    public int significantVelocityThreshold = 500;
    public int peekHeight;
    public MaterialShapeDrawable materialShapeDrawable;
    public int fitToContentsOffset;
    public int halfExpandedOffset;
    public int expandedOffset;
    public int collapsedOffset;
    public boolean hideable;
    public boolean skipCollapsed;
    public boolean draggable = true;
    public int state = 4;
    public ViewDragHelper viewDragHelper;
    public int parentHeight;
    // the sheet view
    public WeakReference viewRef;
    // the nested scrolling child
    public WeakReference nestedScrollingChildRef;
    public int activePointerId = -1;
    // whether the touch is on the nested scrolling child
    public boolean touchingScrollingChild;
    public float slideOffset;
    public final SettleTask settleTask = new SettleTask(this);

    public int getExpandedOffset() {
        return fitToContents ? fitToContentsOffset : expandedOffset;
    }

    public void setStateInternal(int state) {
        this.state = state;
    }

    // 0 collapsed, 1 expanded, -1 hidden; linear between.
    public void dispatchOnSlide(int top) {
        // Only stores the offset, unlike Material, which also passes it to each
        // BottomSheetCallback's onSlide.
        slideOffset = top > collapsedOffset ? (float) (collapsedOffset - top) / (parentHeight - collapsedOffset)
                : (float) (collapsedOffset - top) / (collapsedOffset - getExpandedOffset());
    }

    // Hides when the release, carried on by the fling, lands more than half a peek height below
    // the collapsed offset.
    public boolean shouldHide(View view, float yVelocity) {
        if (skipCollapsed) {
            return true;
        }
        if (view.getTop() < collapsedOffset) {
            return false;
        }
        // Material compares the absolute distance from the collapsed offset, so a fling that ends
        // above it can also hide.
        return (view.getTop() + yVelocity * 0.1f - collapsedOffset) / peekHeight > 0.5f;
    }

    public void startSettling(View view, int state, boolean released) {
        int top = state == 3 ? getExpandedOffset() : state == 6 ? halfExpandedOffset : state == 5 ? parentHeight : collapsedOffset;
        if (viewDragHelper != null && viewDragHelper.smoothSlideViewTo(view, view.getLeft(), top)) {
            setStateInternal(2);
            settleTask.scheduleSettle(state);
        } else {
            setStateInternal(state);
        }
    }
}
