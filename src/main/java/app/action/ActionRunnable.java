/*
 * Drives one step of a side sheet's settle each time it runs, and goes on through the SettleTask
 * until the drag helper stops moving the sheet. target must be a SettleTask whose owner is a
 * SideSheetBehavior; kind is never read.
 */
package app.action;

import app.sheet.SettleTask;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A posted action. Kind 13, the only one in use, runs one settle frame of a side sheet: it goes on
 * while the drag helper still moves the sheet, otherwise it ends the settle in the target state.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SettleTask settleTask = (SettleTask) target;
        // Cleared first so that scheduleSettle can post the next frame.
        settleTask.pending = false;
        SideSheetBehavior behavior = (SideSheetBehavior) settleTask.owner;
        // A null drag helper counts as finished. While settling goes on, the same target state is
        // passed on to the next frame.
        if (behavior.dragHelper != null && behavior.dragHelper.continueSettling()) {
            settleTask.scheduleSettle(settleTask.state);
        } else if (behavior.state == 2) {
            behavior.setStateInternal(settleTask.state);
        }
    }
}
