/*
 * Drives the card game screen under Robolectric, either with an installed twenty-pair dictionary
 * or with none, and checks the card text, the tap-to-flip toggle, the shuffle menu item and how
 * animateCard calls use up a loaded ad. Each test builds MainActivity before the game screen and
 * keeps only the game instance. It then idles the main looper so that posted and delayed work
 * finishes before any assertion.
 */
package com.pritetix.pairLang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.AppState;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CardsGameActivityTest {
    /**
     * Idling three seconds of simulated main-looper time lets delayed tasks run, so the card
     * position and text are settled when the caller reads them.
     */
    private CardsGameActivity openGame() {
        Robolectric.buildActivity(MainActivity.class).setup();
        CardsGameActivity game = Robolectric.buildActivity(CardsGameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return game;
    }

    @Test
    public void cardShowsPairTurnsOverOnTapAndShuffles() throws Exception {
        // The dictionary goes into folder "en-fr". The test then expects pairCount 20 and the
        // score label "Record N of 20", where N is the shown item's own number.
        TestDictionaries.install(RuntimeEnvironment.getApplication(), "en-fr", TestDictionaries.pairs(20));
        CardsGameActivity game = openGame();
        TextView card = game.findViewById(R.id.card_text);
        assertEquals(20, game.pairCount);
        assertEquals(0f, game.cardView.getTranslationX(), 0.01f);
        assertEquals(game.item.word, card.getText().toString());
        // The backreference \1 requires the French and English texts of the item to carry the same
        // number, so the two sides come from one pair.
        assertTrue(TestDictionaries.both(game.item).matches("Bonjour numero (\\d+) / Hello number \\1"));
        assertEquals("Record " + game.item.number + " of 20", game.scoreView.getText().toString());

        // The first tap shows the meaning and the second shows the word again, so each tap toggles
        // the side.
        game.cardView.performClick();
        assertEquals(game.item.meaning, card.getText().toString());
        game.cardView.performClick();
        assertEquals(game.item.word, card.getText().toString());

        shadowOf(game).clickMenuItem(R.id.cardShuffle);
        // Right after the shuffle, the check accepts any non-negative offset. After three more
        // seconds the card shows the word side again.
        assertTrue(game.cardView.getTranslationX() >= 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(game.item.word, card.getText().toString());
    }

    @Test
    public void everyFourthAnimationShowsAnAd() throws Exception {
        TestDictionaries.install(RuntimeEnvironment.getApplication(), "en-fr", TestDictionaries.pairs(20));
        CardsGameActivity game = openGame();
        // loaded is forced true so the test can see which call uses it up. Two animateCard calls
        // leave it set. The third clears it and returns animationStep to 0.
        AppState.adManager.loaded = true;
        game.animateCard();
        game.animateCard();
        assertTrue(AppState.adManager.loaded);
        game.animateCard();
        assertFalse(AppState.adManager.loaded);
        assertEquals(0, game.animationStep);
    }

    @Test
    public void withoutDictionaryTheGameOpens() {
        // With no dictionary the screen still opens, with pairCount 0 and a placeholder text. The
        // final tap passes if it does not throw.
        CardsGameActivity game = openGame();
        assertEquals(0, game.pairCount);
        assertEquals("No Dictionary loaded", ((TextView) game.findViewById(R.id.card_text)).getText().toString());
        game.cardView.performClick();
    }
}
