/*
 * Handles two kinds of click, chosen when the listener is built. Kind 1 casts host to the card
 * game screen and turns the card to its other text. Any other kind casts host to the download
 * screen and starts a background download. The host must match the kind, or the cast throws
 * ClassCastException.
 */
package actions;

import android.view.View;
import android.widget.TextView;

import app.task.BackgroundTask;

import com.pritetix.pairLang.CardsGameActivity;
import com.pritetix.pairLang.DownloadNowDic;
import com.pritetix.pairLang.R;

/**
 * Kind 1: a tap on the game card turns it over, between the pair's two texts. Kind 2: the
 * download button starts the download task on the screen's download thread.
 */
public class ActionClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public ActionClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 1 takes the download branch.
        if (kind == 1) {
            CardsGameActivity activity = (CardsGameActivity) host;
            // No pair is loaded yet, so there is nothing to turn.
            if (activity.item == null) return;
            TextView cardText = (TextView) activity.findViewById(R.id.card_text);
            // The side on show is read back from the view itself. If the text equals word, meaning
            // comes next, else word; a pair whose two texts are equal never changes.
            boolean showsFirst = cardText.getText().toString().equals(activity.item.word);
            cardText.setText(showsFirst ? activity.item.meaning : activity.item.word);
        } else {
            DownloadNowDic activity = (DownloadNowDic) host;
            activity.actionButton.setText("Downloading");
            // Each tap makes a new thread and replaces the reference the activity kept.
            activity.downloadThread = new Thread(new BackgroundTask(activity, 16));
            activity.downloadThread.start();
        }
    }
}
