/*
 * Exercises SheetDragCallback, whose int kind selects a bottom sheet (0) or a side sheet (1):
 * clamping, capture, the state picked on release, and settling frame by frame through
 * ViewDragHelper. The tests also cover the bottom sheet's posted settle task, SheetSavedState
 * parceling, and AnimationUpdateListener's three kinds. One sheet view is shared and re-laid out
 * before each release, so its current top or left is the only position input.
 */
package app.sheet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import app.behavior.ViewBehavior;
import app.scroll.ScrollbarFader;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetSupportTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View sheet = new View(activity);

    // x() 100, E 400, G 700, T 900, hideable, skipping collapsed
    private BottomSheetBehavior bottom() {
        BottomSheetBehavior b = new BottomSheetBehavior();
        b.fitToContentsOffset = 100;
        b.halfExpandedOffset = 400;
        b.collapsedOffset = 700;
        b.parentHeight = 900;
        b.hideable = true;
        b.skipCollapsed = true;
        b.viewRef = new WeakReference<>(sheet);
        return b;
    }

    // parent 1000, sheet 300 wide: expanded at 700, hidden at 1000
    private SideSheetBehavior side(int left) {
        SideSheetBehavior s = new SideSheetBehavior();
        s.parentWidth = 1000;
        s.childWidth = 300;
        s.viewRef = new WeakReference<>(sheet);
        sheet.layout(left, 0, left + 300, 500);
        return s;
    }

    /**
     * Forty 16 ms frames move the main looper 640 ms ahead, long enough for the settles below to
     * finish.
     */
    private void frames() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void dragClampsCapturesReleasesAndFollows() {
        BottomSheetBehavior b = bottom();
        SheetDragCallback cb = new SheetDragCallback(b, 0);
        // Vertical drags are clamped to 100..900, the fit-to-contents offset and the parent height
        // set by bottom().
        assertEquals(100, cb.clampVertical(sheet, 50));
        assertEquals(900, cb.clampVertical(sheet, 1000));
        assertTrue(cb.tryCapture(sheet, 0));
        // Below collapsed, the offset is (700 - 800) / (900 - 700) = -0.5.
        cb.onPositionChanged(sheet, 0, 800);
        assertEquals(-0.5f, b.slideOffset, 0f);
        cb.onDragStateChanged(1);
        // Drag state 1 is copied into the behaviour, and once the state is 1 tryCapture refuses
        // the view.
        assertEquals(1, b.state);
        assertFalse(cb.tryCapture(sheet, 0));
        // With no velocity, a release at 501 ends hidden (5) and one at 500 ends expanded (3), so
        // a single pixel decides.
        expect(b, 501, 0, 0, 5, 500, 0, 0, 3);

        SheetDragCallback sc = new SheetDragCallback(side(800), 1);
        // Horizontal drags are capped at the parent width 1000, and the range is the 300 sheet
        // width.
        assertEquals(1000, sc.clampHorizontal(sheet, 2000));
        assertEquals(300, sc.horizontalRange(sheet));
        assertTrue(sc.tryCapture(sheet, 0));
    }

    // Releases the sheet at each {top or left, x velocity, y velocity} and expects the state.
    private void expect(ViewBehavior sheetBehavior, int... c) {
        for (int i = 0; i < c.length; i += 4) {
            boolean bottom = sheetBehavior instanceof BottomSheetBehavior;
            sheet.layout(bottom ? 0 : c[i], bottom ? c[i] : 0, 300, 900);
            new SheetDragCallback(sheetBehavior, bottom ? 0 : 1).onReleased(sheet, c[i + 1], c[i + 2]);
            assertEquals("at " + c[i], c[i + 3], bottom ? ((BottomSheetBehavior) sheetBehavior).state : ((SideSheetBehavior) sheetBehavior).state);
        }
    }

    @Test
    public void releaseRules() {
        BottomSheetBehavior b = bottom();
        // upward fling: fitToContents expands; otherwise E splits expanded from half-expanded
        expect(b, 600, 0, -10, 3);
        b.fitToContents = false;
        expect(b, 401, 0, -10, 6, 400, 0, -10, 3);
        // hideable: a fast vertical fling hides even high up; a slow one keeps the nearer stop
        expect(b, 200, 0, 501, 5, 150, 600, 501, 3);
        // A release at 360 moving down at 400 goes to 6 while expandedOffset is 300.
        b.expandedOffset = 300;
        expect(b, 360, 0, 400, 6);
        b.expandedOffset = 0;
        b.hideable = false;
        // downward vertical fling: collapsed, unless nearer E than G without fitToContents
        expect(b, 500, 0, 10, 6, 600, 0, 10, 4);
        // by position: below E nearer E or G; above E, top against its distance to G
        expect(b, 500, 0, 0, 6, 600, 10, 1, 4, 300, 0, 0, 3, 380, 0, 0, 6);
        b.fitToContents = true;
        // With fitToContents, 400 is the boundary: 399 expands (3) and 400 gives 4.
        expect(b, 399, 0, 0, 3, 400, 0, 0, 4);
        // side: expanding fling, hide fling or past half way, else the nearer edge
        expect(side(0), 960, -1, 0, 3, 860, 0, 0, 5, 860, 600, 0, 5, 840, 100, 0, 5, 700, 100, 0, 5,
                740, 0, 10, 3, 700, 100, 10, 5);
    }

    @Test
    public void settleRunsFrameByFrameToTheTarget() {
        // The empty onLayout keeps a layout pass from moving the sheet back while the helper
        // animates it.
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
            }
        };
        activity.setContentView(parent);
        parent.addView(sheet);
        BottomSheetBehavior b = bottom();
        b.viewDragHelper = new ViewDragHelper(parent, new SheetDragCallback(b, 0));
        // With a drag helper present, the same release at 501 that hid at once before now only
        // starts settling (2). It reaches 5 at top 900 after the frames, and the helper returns to
        // idle 0.
        expect(b, 501, 0, 0, 2);
        frames();
        assertEquals(5, b.state);
        assertEquals(900, sheet.getTop());
        assertEquals(0, b.viewDragHelper.dragState);

        SideSheetBehavior s = side(1000);
        s.dragHelper = new ViewDragHelper(parent, new SheetDragCallback(s, 1));
        // Starting from hidden at left 1000, the state is 2 until the frames move the sheet to 700
        // and set 3.
        s.startSettling(sheet, 3, false);
        assertEquals(2, s.state);
        frames();
        assertEquals(3, s.state);
        assertEquals(700, sheet.getLeft());
    }

    @Test
    public void settleRules() {
        BottomSheetBehavior b = new BottomSheetBehavior();
        b.viewRef = new WeakReference<>(null);
        // With no view behind the reference, nothing is posted.
        b.settleTask.scheduleSettle(3);
        assertFalse(b.settleTask.pending);
        // while posted, later requests only retarget; the frame ends in the latest target
        b.viewRef = new WeakReference<>(sheet);
        // The posted run only applies its target while the state is still 2, which is why a state
        // of 1 survives below.
        b.state = 2;
        b.settleTask.scheduleSettle(3);
        b.settleTask.scheduleSettle(6);
        assertTrue(b.settleTask.pending);
        ((Runnable) b.settleTask.payload).run();
        assertEquals(6, b.state);
        // a state left settling by other means is not overwritten
        b.state = 1;
        ((Runnable) b.settleTask.payload).run();
        assertEquals(1, b.state);
    }

    @Test
    public void savedStateReadsBackItsFieldsInOrder() {
        BottomSheetBehavior b = new BottomSheetBehavior();
        b.state = 6;
        b.peekHeight = 240;
        b.fitToContents = false;
        b.hideable = true;
        Parcel parcel = Parcel.obtain();
        // The fields are read back in the order they were written. peekHeight comes back as
        // savedHeight, and skipCollapsed keeps its default false.
        new SheetSavedState(AbsSavedState.EMPTY_STATE, b).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SheetSavedState read = SheetSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(6, read.state);
        assertEquals(240, read.savedHeight);
        assertFalse(read.fitToContents);
        assertTrue(read.hideable);
        assertFalse(read.skipCollapsed);
    }

    @Test
    public void animationDrivesEachKind() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setCurrentFraction(0.5f);
        BottomSheetBehavior b = new BottomSheetBehavior();
        AnimationUpdateListener sheetListener = new AnimationUpdateListener(b, 0);
        // Without a shape drawable, kind 0 does nothing and does not throw. With one, it copies
        // the animated fraction and marks the shape dirty.
        sheetListener.onAnimationUpdate(animator);
        b.materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel(8f));
        b.materialShapeDrawable.dirty = false;
        sheetListener.onAnimationUpdate(animator);
        assertEquals(0.5f, b.materialShapeDrawable.state.fraction, 0f);
        assertTrue(b.materialShapeDrawable.dirty);
        // an unchanged fraction does not mark the shape again
        b.materialShapeDrawable.dirty = false;
        sheetListener.onAnimationUpdate(animator);
        assertFalse(b.materialShapeDrawable.dirty);

        GradientDrawable thumb = new GradientDrawable();
        GradientDrawable track = new GradientDrawable();
        // Kind 1 sets both drawables to 0.5 × 255 = 127.5, which becomes 127.
        new AnimationUpdateListener(new ScrollbarFader(sheet, thumb, track), 1).onAnimationUpdate(animator);
        assertEquals(127, thumb.getAlpha());
        assertEquals(127, track.getAlpha());

        TextInputLayout field = new TextInputLayout(activity);
        // Kind 2 passes the fraction to the field's collapsing text helper.
        new AnimationUpdateListener(field, 2).onAnimationUpdate(animator);
        assertEquals(0.5f, field.collapsingTextHelper.fraction, 0f);
    }
}
