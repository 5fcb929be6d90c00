package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pritetix.pairLang.DownloadDicsActivity;

/**
 * Refilters the dictionary list on every change with the whole current text, so an empty field
 * sends an empty query. Only onTextChanged acts.
 */
public final class FilterTextWatcher implements TextWatcher {
    public final DownloadDicsActivity activity;

    public FilterTextWatcher(DownloadDicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String query = charSequence.toString();
        DownloadDicsActivity activity = this.activity;
        activity.dictionaryAdapter.entryFilter.filter(query);
    }
}
