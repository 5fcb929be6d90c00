/*
 * Routes the progress of one ValueAnimator to one of three targets chosen by kind. Kind 0 sets the
 * fraction on a bottom sheet's MaterialShapeDrawable, kind 1 fades a ScrollbarFader's thumb and
 * track, and any other kind drives a TextInputLayout's collapsing text helper. The target is cast
 * on every frame, so kind and target type must match when the listener is constructed.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

import app.scroll.ScrollbarFader;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    /**
     * kind selects the branch in onAnimationUpdate, and target must be the type that branch casts
     * to, or the first frame throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object object, int i) {
        kind = i;
        target = object;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        float floatValue;
        int alpha;
        switch (kind) {
            case 0:
                floatValue = (float) valueAnimator.getAnimatedValue();
                final MaterialShapeDrawable background = ((BottomSheetBehavior)target).materialShapeDrawable;
                if (background != null) {
                    final MaterialShapeDrawable.MaterialShapeDrawableState state = background.state;
                    // Only a changed fraction marks the drawable dirty and invalidates it, so
                    // frames that repeat the same value cause no redraw.
                    if (state.fraction != floatValue) {
                        state.fraction = floatValue;
                        background.dirty = true;
                        background.invalidateSelf();
                        return;
                    }
                }
                break;
            case 1:
                // The cast truncates, so an animated value of 0.5 gives 127.5 and then an alpha of
                // 127.
                alpha = (int) ((float) valueAnimator.getAnimatedValue() * 255.0f);
                final ScrollbarFader fader = (ScrollbarFader)target;
                fader.thumbDrawable.setAlpha(alpha);
                fader.trackDrawable.setAlpha(alpha);
                // Invalidating the host view makes the new alpha appear on its next draw.
                fader.hostView.invalidate();
                break;
            default:
                ((TextInputLayout)target).collapsingTextHelper.setFraction((float) valueAnimator.getAnimatedValue());
                break;
        }
    }
}
