/*
 * Runs a single-card screen for the pairs game: onCreate hides the card, gives it an
 * ActionClickListener with code 1, loads the active dictionary, counts its pairs and starts the
 * first slide. animateCard is the only animation path and is called from onCreate and from the
 * shuffle menu item. The animationStep field is kept across calls, so every fourth call also shows
 * an ad through AppState.adManager, which must already be set.
 */
package com.pritetix.pairLang;

import state.AppState;

import actions.ActionClickListener;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.SlideInAnimatorListener;

import data.DictionaryStore;

import model.Entry;
import model.ListItem;

import androidx.appcompat.app.AppCompatActivity;

public class CardsGameActivity extends AppCompatActivity
{
    public ImageView imageView;
    public TextView scoreView;
    public Entry dictionary;
    public int pairCount;
    public ListItem item;
    public CardView cardView;
    public int animationStep = 0;

    public void animateCard() {
        // animationStep goes from 0 to 1, 2 and 3 on the first three calls; the fourth call finds
        // 3, resets it to 0 and shows the ad, so ads come on calls 4, 8, 12 and so on.
        if(animationStep>2){//4 animations
            animationStep=0;
            AppState.adManager.showAd();//show an ad once per cycle
        }
        else         animationStep++;

        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth=displayMetrics.widthPixels;
        // Converts 30 dp to pixels: at density 3.0 this is 90 px, so on a 1080 px wide screen
        // translationX is 990.
        int cardViewWidthInPixel = (int) (30 * displayMetrics.density);
        int translationX = screenWidth- cardViewWidthInPixel;

        // Only a target is given, so the animator runs from the card's current translationX to
        // that value.
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(cardView, "translationX",translationX);

        objectAnimator.setDuration(1000);
        // The listener gets the same distance the slide uses.
        objectAnimator.addListener(new SlideInAnimatorListener(this,translationX));
        objectAnimator.start();



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_game);

        cardView = (CardView) findViewById(R.id.card_view);
        cardView.setVisibility(View.INVISIBLE);


        imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.ic_compare_arrows_white);
        scoreView = ((TextView) findViewById(R.id.scoree));
        cardView.setOnClickListener(new ActionClickListener(this,1));
        dictionary = DictionaryStore.getActiveDictionary(this);
        // pairCount is counted from the dictionary just loaded, so getActiveDictionary must run first.
        pairCount = AppState.countPairs(this,dictionary);

        animateCard();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_card_game, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.cardShuffle) {

            // Shuffle replays the slide and also advances the ad counter.
            animateCard();
        }

        return super.onOptionsItemSelected(item);
    }

}
