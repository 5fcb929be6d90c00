/*
 * Adapts drag-helper callbacks to two sheet behaviors: mode 0 treats behavior as a
 * BottomSheetBehavior and other modes as a SideSheetBehavior. Capture checks decide whether a
 * touched view may be dragged, and the clamp methods keep it on one axis within its range.
 * Position changes are forwarded to the sheet while it moves. On release, the velocities and the
 * current position pick a target state among 3, 4, 5 and 6, which goes to the sheet's
 * startSettling. State 1 is the value set when dragging starts and the value that blocks a new
 * capture.
 */
package app.sheet;

import app.behavior.ViewBehavior;
import app.drag.DragCallback;
import app.support.Checks;
import app.util.Globals;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends DragCallback
{
    /**
     * 0 selects bottom-sheet handling and any other value side-sheet handling, except
     * horizontalRange, which gives the side-sheet result only for mode 1.
     */
    public final int mode;
    /**
     * Cast on each call to the sheet type that mode selects.
     */
    public final ViewBehavior behavior;

    public SheetDragCallback(ViewBehavior behavior, int kind) {
        super();
        mode = kind;
        this.behavior = behavior;
    }

    /**
     * A bottom sheet never moves sideways: returning its current left pins x. A side sheet is
     * clamped between sheetDelegate.minLeft() and sheetDelegate.maxLeft().
     */
    @Override
    public final int clampHorizontal(final View view, final int left) {
        switch (mode) {
            default: {
                final SideSheetBehavior sideSheet = (SideSheetBehavior)behavior;
                return Globals.clamp(left, sideSheet.sheetDelegate.minLeft(), sideSheet.sheetDelegate.maxLeft());
            }
            case 0: {
                return view.getLeft();
            }
        }
    }

    /**
     * A side sheet is pinned vertically. A bottom sheet is clamped between getExpandedOffset() and
     * verticalRange().
     */
    @Override
    public final int clampVertical(final View view, final int top) {
        switch (mode) {
            default: {
                return view.getTop();
            }
            case 0: {
                // The upper bound comes from verticalRange. A hideable sheet can be dragged down
                // to parentHeight, while one that is not hideable stops at collapsedOffset.
                return Globals.clamp(top, ((BottomSheetBehavior)behavior).getExpandedOffset(), verticalRange());
            }
        }
    }

    @Override
    public int horizontalRange(final View view) {
        if (mode != 1) {
            return super.horizontalRange(view);
        }
        final SideSheetBehavior sideSheet = (SideSheetBehavior)behavior;
        // With a child width of 300 and an inner margin of 16, the range is 316.
        return sideSheet.childWidth + sideSheet.innerMargin;
    }

    @Override
    public int verticalRange() {
        if (mode != 0) {
            return super.verticalRange();
        }
        final BottomSheetBehavior bottomSheet = (BottomSheetBehavior)behavior;
        // With parentHeight 900 and collapsedOffset 700, the range is 900 when hideable and 700
        // otherwise.
        if (bottomSheet.hideable) {
            return bottomSheet.parentHeight;
        }
        return bottomSheet.collapsedOffset;
    }

    /**
     * Only drag state 1 is acted on, and each sheet forwards it only when its draggable flag is
     * set.
     */
    @Override
    public final void onDragStateChanged(final int state) {
        switch (mode) {
            default: {
                if (state == 1 && ((SideSheetBehavior)behavior).draggable) {
                    ((SideSheetBehavior)behavior).setStateInternal(1);
                }
                return;
            }
            case 0: {
                if (state == 1) {
                    final BottomSheetBehavior bottomSheet = (BottomSheetBehavior)behavior;
                    if (!bottomSheet.draggable) {
                        return;
                    }
                    bottomSheet.setStateInternal(1);
                }
            }
        }
    }

    /**
     * Bottom sheet: the new top goes to dispatchOnSlide. Side sheet: the margins of the
     * coplanar sibling follow the sheet's left and right edges.
     */
    @Override
    public final void onPositionChanged(final View view, final int left, final int top) {
        switch (mode) {
            case 0: {
                ((BottomSheetBehavior)behavior).dispatchOnSlide(top);
                return;
            }
            default: {
                final SideSheetBehavior sideSheet = (SideSheetBehavior)behavior;
                // A missing or cleared sibling reference, or a sibling without layout params,
                // skips the margin update.
                final Reference siblingRef = sideSheet.coplanarSiblingViewRef;
                View sibling;
                if (siblingRef != null) {
                    sibling = (View)siblingRef.get();
                }
                else {
                    sibling = null;
                }
                if (sibling != null) {
                    ViewGroup.LayoutParams layoutParams;
                    if ((layoutParams = sibling.getLayoutParams()) != null) {
                        // The params are assumed to be MarginLayoutParams. Setting them back on
                        // the sibling makes it lay out again with the new margins.
                        sideSheet.sheetDelegate.applyMargins((ViewGroup.MarginLayoutParams)layoutParams, view.getLeft(), view.getRight());
                        sibling.setLayoutParams(layoutParams);
                    }
                }
                final Set callbacks = sideSheet.callbacks;
                if (!callbacks.isEmpty()) {
                    sideSheet.sheetDelegate.slideOffset(left);
                    final Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        Checks.cast(iterator.next());
                        throw null;
                    }
                }
                return;
            }
        }
    }

    /**
     * Both sheets settle through startSettling: the side
     * sheet to 3 or 5, the bottom sheet to 3, 4, 5 or 6.
     */
    @Override
    public final void onReleased(final View view, final float xVelocity, final float yVelocity) {
        switch (mode) {
            default: {
                // A fling the delegate judges as expanding settles to 3 without any position
                // check.
                final boolean expandingFling = ((SideSheetBehavior)behavior).sheetDelegate.isExpandingFling(xVelocity);
                int targetState;
                if (expandingFling) {
                    targetState = 3;
                }
                else {
                    int left;
                    // When shouldHide holds, the sheet still goes back to 3 unless the fling is a
                    // hide fling or the view is already past the hide threshold.
                    if (((SideSheetBehavior)behavior).sheetDelegate.shouldHide(view, xVelocity)) {
                        if (((SideSheetBehavior)behavior).sheetDelegate.isHideFling(xVelocity, yVelocity) || ((SideSheetBehavior)behavior).sheetDelegate.isPastHideThreshold(view)) {
                            targetState = 5;
                        }
                        else {
                            targetState = 3;
                        }
                    }
                    else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        // With no fling, or one that is not mostly horizontal, the nearer edge
                        // wins. For left 40, expandedLeft 0 and hiddenLeft 300, the distances are
                        // 40 and 260, giving 3, and equal distances give 5.
                        left = view.getLeft();
                        if (Math.abs(left - ((SideSheetBehavior)behavior).sheetDelegate.expandedLeft()) < Math.abs(left - ((SideSheetBehavior)behavior).sheetDelegate.hiddenLeft())) {
                            targetState = 3;
                        }
                        else {
                            targetState = 5;
                        }
                    }
                    else {
                        // A mostly horizontal fling that is neither expanding nor a hide case
                        // settles to 5.
                        targetState = 5;
                    }
                }
                ((SideSheetBehavior)behavior).startSettling(view, targetState, true);
                return;
            }
            case 0: {
                int targetState;
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)behavior;
                // Negative y velocity is an upward fling: always 3 when fitToContents is set,
                // otherwise 3 only if top is at or above halfExpandedOffset, else 6.
                if (yVelocity < 0.0f) {
                    int flingState;
                    if (bottomSheetBehavior.fitToContents) {
                        flingState = 3;
                    }
                    else {
                        final int top = view.getTop();
                        System.currentTimeMillis();
                        if (top <= bottomSheetBehavior.halfExpandedOffset) {
                            flingState = 3;
                        }
                        else {
                            flingState = 6;
                        }
                    }
                    targetState = flingState;
                }
                else if (bottomSheetBehavior.hideable && bottomSheetBehavior.shouldHide(view, yVelocity)) {
                    // A mostly vertical fling faster than significantVelocityThreshold hides.
                    // Otherwise it hides only past the midpoint of getExpandedOffset() and
                    // parentHeight; with getExpandedOffset() 100 and parentHeight 900, top 501
                    // hides and top 500 does not.
                    if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > bottomSheetBehavior.significantVelocityThreshold) {
                        targetState = 5;
                    }
                    else {
                        final int top = view.getTop();
                        final int parentHeight = bottomSheetBehavior.parentHeight;
                        if (top > (bottomSheetBehavior.getExpandedOffset() + parentHeight) / 2) {
                            targetState = 5;
                        }
                        else {
                            // When the sheet is not far enough down to hide, fitToContents gives
                            // 3. Otherwise the nearer of getExpandedOffset() and
                            // halfExpandedOffset wins, and a tie gives 6.
                            int nearerState;
                            if (bottomSheetBehavior.fitToContents) {
                                nearerState = 3;
                            }
                            else if (Math.abs(view.getTop() - bottomSheetBehavior.getExpandedOffset()) < Math.abs(view.getTop() - bottomSheetBehavior.halfExpandedOffset)) {
                                nearerState = 3;
                            }
                            else {
                                nearerState = 6;
                            }
                            targetState = nearerState;
                        }
                    }
                }
                else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    // A downward, mostly vertical fling gives 4 unless fitToContents is clear and
                    // top is nearer halfExpandedOffset than collapsedOffset, then 6.
                    if (bottomSheetBehavior.fitToContents || Math.abs(view.getTop() - bottomSheetBehavior.halfExpandedOffset) >= Math.abs(view.getTop() - bottomSheetBehavior.collapsedOffset)) {
                        // Equal distances give 4. For top 500, halfExpandedOffset 400 and
                        // collapsedOffset 600, both distances are 100, so the result is 4.
                        targetState = 4;
                    }
                    else {
                        targetState = 6;
                    }
                }
                else {
                    // Reached with zero y velocity or when x velocity dominates, so the sheet
                    // settles to the rest position nearest its current top.
                    final int top = view.getTop();
                    if (bottomSheetBehavior.fitToContents) {
                        // The nearer of fitToContentsOffset and collapsedOffset wins, and a tie
                        // gives 4.
                        if (Math.abs(top - bottomSheetBehavior.fitToContentsOffset) < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                            targetState = 3;
                        }
                        else {
                            targetState = 4;
                        }
                    }
                    else {
                        final int halfExpandedOffset = bottomSheetBehavior.halfExpandedOffset;
                        // With halfExpandedOffset 400 and collapsedOffset 700, top 100 gives 3
                        // because 100 < 600. Top 500 gives 6 because |500-400| = 100 is less than
                        // 200.
                        if (top < halfExpandedOffset) {
                            // Here top itself, its distance from 0, is weighed against its
                            // distance from collapsedOffset.
                            if (top < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                                targetState = 3;
                            }
                            else {
                                targetState = 6;
                            }
                        }
                        else if (Math.abs(top - halfExpandedOffset) < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                            targetState = 6;
                        }
                        else {
                            targetState = 4;
                        }
                    }
                }
                // Every release path above assigns targetState, so this single call settles the
                // sheet whichever branch ran.
                bottomSheetBehavior.startSettling(view, targetState, true);
            }
        }
    }

    /**
     * Only the view held by the sheet's reference can be captured. In bottom state 3, pointer
     * activePointerId is refused while the view held by nestedScrollingChildRef can still scroll
     * up, leaving the gesture to it.
     */
    @Override
    public final boolean tryCapture(final View view, final int pointerId) {
        switch (mode) {
            default: {
                boolean captured = false;
                // A side sheet already in state 1 refuses any new capture.
                if (((SideSheetBehavior)behavior).state != 1) {
                    final Reference viewRef = ((SideSheetBehavior)behavior).viewRef;
                    if (viewRef != null && viewRef.get() == view) {
                        captured = true;
                    }
                    if (captured) {
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                final BottomSheetBehavior sheetBehavior = (BottomSheetBehavior)behavior;
                final int state = sheetBehavior.state;
                // State 1, or a touch flagged by touchingScrollingChild, refuses capture before
                // any view comparison.
                if (state == 1 || sheetBehavior.touchingScrollingChild) {
                    return false;
                }
                if (state == 3 && sheetBehavior.activePointerId == pointerId) {
                    final Reference scrollingChildRef = sheetBehavior.nestedScrollingChildRef;
                    View scrollingChild;
                    if (scrollingChildRef != null) {
                        scrollingChild = (View)scrollingChildRef.get();
                    }
                    else {
                        scrollingChild = null;
                    }
                    // canScrollVertically(-1) is true while the child can still scroll toward its
                    // top.
                    if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                        return false;
                    }
                }
                System.currentTimeMillis();
                boolean captured = false;
                // Capture matches by identity with the referenced view, and a null viewRef yields
                // false.
                if (sheetBehavior.viewRef != null) {
                    captured = false;
                    if (sheetBehavior.viewRef.get() == view) {
                        captured = true;
                    }
                }
                return captured;
            }
        }
    }
}
