// Stand-in for Material's RightSheetDelegate: positions of a sheet at the right edge.
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

public class RightSheetDelegate {
    public static final float SIGNIFICANT_VELOCITY = 500f;
    public final SideSheetBehavior sheet;

    public RightSheetDelegate(SideSheetBehavior sheet) {
        this.sheet = sheet;
    }

    public int expandedLeft() {
        return Math.max(0, sheet.parentWidth - sheet.childWidth - sheet.innerMargin);
    }

    public int hiddenLeft() {
        return sheet.parentWidth + sheet.innerMargin;
    }

    public int minLeft() {
        return expandedLeft();
    }

    public int maxLeft() {
        return hiddenLeft();
    }

    // 1 expanded, 0 hidden.
    public float slideOffset(int left) {
        return (float) (hiddenLeft() - left) / (hiddenLeft() - expandedLeft());
    }

    // A coplanar sibling ends where the sheet begins.
    public void applyMargins(ViewGroup.MarginLayoutParams params, int left, int right) {
        params.rightMargin = sheet.parentWidth - left;
    }

    public boolean isExpandingFling(float xVelocity) {
        return xVelocity < 0f;
    }

    public boolean shouldHide(View view, float xVelocity) {
        return sheet.hideable && view.getLeft() + xVelocity * 0.1f > (expandedLeft() + hiddenLeft()) / 2f;
    }

    public boolean isHideFling(float xVelocity, float yVelocity) {
        return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > SIGNIFICANT_VELOCITY;
    }

    public boolean isPastHideThreshold(View view) {
        return view.getLeft() > (expandedLeft() + hiddenLeft()) / 2;
    }
}
