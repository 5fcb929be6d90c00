/*
 * Filters a DownloadDicsActivity's dictionary list as the user types. Each text change passes the
 * whole current text to the adapter's entryFilter, and the before and after callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pritetix.pairLang.DownloadDicsActivity;

public final class FilterTextWatcher implements TextWatcher {
    public final DownloadDicsActivity activity;

    public FilterTextWatcher(DownloadDicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // The full text is used rather than the changed range, so deletions and pastes filter
        // again from scratch.
        String query = text.toString();
        activity.dictionaryAdapter.entryFilter.filter(query);
    }
}
