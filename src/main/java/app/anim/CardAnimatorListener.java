/*
 * Runs when the card's slide-out ends. It reads a random pair through DictionaryStore into the
 * activity's item, updates the card and the record label, then animates the card back to rest. The
 * activity is reached through the SlideInAnimatorListener the listener was built with.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.TextView;

import app.ui.SlideInAnimatorListener;

import com.pritetix.pairLang.CardsGameActivity;
import com.pritetix.pairLang.R;

import data.DictionaryStore;

import java.util.Random;

/**
 * Ends the card's slide (kind 2): the card takes a random pair of the dictionary and slides back
 * in from the left.
 */
public class CardAnimatorListener extends AnimatorListenerAdapter {
    public final SlideInAnimatorListener listener;
    public final int kind;

    public CardAnimatorListener(SlideInAnimatorListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CardsGameActivity activity = listener.activity;
        TextView cardText = (TextView) activity.findViewById(R.id.card_text);
        // Random.nextInt needs a positive bound. With pairCount 10 the pick is 0 to 9, shown as
        // "Record 0 of 10" up to "Record 9 of 10".
        if (activity.pairCount > 0) {
            activity.item = DictionaryStore.readItem(activity, activity.dictionary, new Random().nextInt(activity.pairCount));
            cardText.setText(activity.item.word);
            activity.scoreView.setText("Record " + activity.item.number + " of " + activity.pairCount);
        } else {
            cardText.setText("No Dictionary loaded");
        }
        // This runs in both branches, so the card returns to translationX 0 over 1000 ms even when
        // no dictionary is loaded.
        ObjectAnimator.ofFloat(activity.cardView, "translationX", 0).setDuration(1000).start();
    }
}
