/*
 * Holds only the references: the view the scrollbar sits over, and the thumb and track drawables
 * that fade together.
 */
package app.scroll;

import android.graphics.drawable.Drawable;
import android.view.View;

/** A scrollbar drawn over hostView whose thumb and track fade together. */
public final class ScrollbarFader {
    public final View hostView;
    public final Drawable thumbDrawable;
    public final Drawable trackDrawable;

    public ScrollbarFader(View hostView, Drawable thumbDrawable, Drawable trackDrawable) {
        this.hostView = hostView;
        this.thumbDrawable = thumbDrawable;
        this.trackDrawable = trackDrawable;
    }
}
