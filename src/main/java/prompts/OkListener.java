/*
 * Reads the typed record number and stores it as DictionaryStore's shared start position. It then
 * empties the list's adapter and starts a new load.
 */
package prompts;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pritetix.pairLang.MainActivity;

import data.DictionaryStore;

/**
 * OK of "Go to Specific Record Number": the list starts again at the typed record. An empty field
 * changes nothing.
 */
public class OkListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText input;

    public OkListener(MainActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) return;
        // Text that is not a whole number makes parseInt throw NumberFormatException out of the
        // click.
        DictionaryStore.startPosition = Integer.parseInt(text);
        // The start is stored before clearing and loading, so the new load begins there.
        activity.adapter.clear();
        activity.startLoading();
    }
}
