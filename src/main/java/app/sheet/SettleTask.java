/*
 * Holds a settle request for a sheet and posts the runnable kept in payload to the sheet's view on
 * the next animation frame. The pending flag stops a second post while one is queued. Meanwhile
 * state always records the latest requested target, so repeated requests before the frame collapse
 * into one. The constructor that takes items instead stores an owning task, an item array and an
 * initial pending flag.
 */
package app.sheet;

import app.action.ActionRunnable;
import app.data.DataItem;
import app.task.BackgroundTask;
import androidx.core.view.ViewCompat;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

public final class SettleTask
{
    /**
     * Set to true once the payload is posted. While it is true, scheduleSettle only updates state.
     */
    public boolean pending;
    public Object payload;
    /**
     * The latest target passed to scheduleSettle, or the value given to the items constructor.
     */
    public int state;
    public Object owner;
    // 0: bottom sheet, 1: side sheet
    public int mode;

    public SettleTask() {
        mode = 2;
    }

    public SettleTask(final SettleTask settleTask, final DataItem[] items, final boolean enabled, final int state) {
        mode = 3;
        this.owner = settleTask;
        mode = 3;
        this.payload = items;
        // pending starts true only when items is non-null and enabled is true.
        this.pending = (items != null && enabled);
        this.state = state;
    }

    public SettleTask(final BottomSheetBehavior behavior) {
        mode = 0;
        this.owner = behavior;
        // The bottom sheet's payload is a BackgroundTask and the side sheet's is an
        // ActionRunnable. scheduleSettle casts payload according to mode, so both must be set
        // together as these constructors do.
        this.payload = new BackgroundTask(this, 15);
    }

    public SettleTask(final SideSheetBehavior behavior) {
        mode = 1;
        this.owner = behavior;
        this.payload = new ActionRunnable(this, 13);
    }

    /**
     * Returns without recording anything when the sheet has no view reference or the reference has
     * been cleared.
     */
    public void scheduleSettle(final int targetState) {
        switch (mode) {
            default: {
                final SideSheetBehavior sideSheet = (SideSheetBehavior)owner;
                if (sideSheet.viewRef == null || sideSheet.viewRef.get() == null) {
                    return;
                }
                // state is stored even when a post is already pending, so several calls within one
                // frame settle to the last target given.
                this.state = targetState;
                if (!this.pending) {
                    final View view = (View)sideSheet.viewRef.get();
                    final WeakHashMap animators = ViewCompat.viewMap;
                    view.postOnAnimation((ActionRunnable)payload);
                    this.pending = true;
                }
                return;
            }
            case 0: {
                final BottomSheetBehavior bottomSheet = (BottomSheetBehavior)owner;
                if (bottomSheet.viewRef == null || bottomSheet.viewRef.get() == null) {
                    return;
                }
                this.state = targetState;
                if (!this.pending) {
                    final View view = (View)bottomSheet.viewRef.get();
                    final WeakHashMap animators = ViewCompat.viewMap;
                    view.postOnAnimation((BackgroundTask)payload);
                    this.pending = true;
                }
            }
        }
    }
}
