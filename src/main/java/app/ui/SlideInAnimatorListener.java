/*
 * When the animation it listens to ends, starts a 1 ms animation that moves cardView to
 * translationX -offset. It makes the card visible first and attaches a CardAnimatorListener of
 * kind 2 to the new animation.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import app.anim.CardAnimatorListener;

import com.pritetix.pairLang.CardsGameActivity;

public final class SlideInAnimatorListener extends AnimatorListenerAdapter {
    public final CardsGameActivity activity;
    public final int offset;

    public SlideInAnimatorListener(CardsGameActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // The negated offset places the card to the left, so an offset of 300 gives translationX
        // -300.
        ObjectAnimator jump = ObjectAnimator.ofFloat(activity.cardView, "translationX", -offset).setDuration(1L);
        jump.addListener(new CardAnimatorListener(this, 2));
        activity.cardView.setVisibility(View.VISIBLE);
        jump.start();
    }
}
