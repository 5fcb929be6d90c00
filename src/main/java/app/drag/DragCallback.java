/*
 * Lets a drag helper ask its owner which view may be captured and where it may move, and tells the
 * owner of position changes, releases and drag state changes. Subclasses must answer the abstract
 * methods; only the two ranges have defaults.
 */
package app.drag;

import android.view.View;

/**
 * What a drag helper asks of the code that owns the dragged view. The ranges default to 0, which
 * means the view cannot be dragged along that axis.
 */
public abstract class DragCallback {
    /**
     * Returns the left the view may take when a drag proposes left.
     */
    public abstract int clampHorizontal(View view, int left);

    public abstract int clampVertical(View view, int top);

    public int horizontalRange(View view) {
        return 0;
    }

    public int verticalRange() {
        return 0;
    }

    public abstract void onDragStateChanged(int state);

    public abstract void onPositionChanged(View view, int left, int top);

    public abstract void onReleased(View view, float xVelocity, float yVelocity);

    public abstract boolean tryCapture(View view, int pointerId);
}
