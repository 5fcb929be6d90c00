/*
 * A clickable text span that sets AppState.restartRequested and then opens SettingsActivity from
 * the MainActivity held in host.owner.
 */
package app.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import app.main.MainCallbacks;
import state.AppState;

import com.pritetix.pairLang.MainActivity;
import com.pritetix.pairLang.preferences.SettingsActivity;

public final class SettingsClickSpan extends ClickableSpan {
    /**
     * Assigned after construction. While it is null, clicks do nothing.
     */
    public MainCallbacks host;

    @Override
    public final void onClick(View view) {
        if (host != null) {
            AppState.restartRequested = true;
            MainActivity activity = (MainActivity) host.owner;
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }
}
