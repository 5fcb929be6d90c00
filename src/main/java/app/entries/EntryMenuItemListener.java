/*
 * Handles the entry popup's copy and share items, using the row's displayed word and meaning
 * joined by a newline.
 */
package app.entries;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

public final class EntryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final EntryMenuClickListener holder;

    public EntryMenuItemListener(EntryMenuClickListener holder) {
        this.holder = holder;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        // Copy puts that text on the clipboard as plain text and confirms with a long toast.
        if (item.getItemId() == R.id.action_entry_popup_copy) {
            ((ClipboardManager) holder.adapter.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", holder.holder.wordView.getText() + "\n" + holder.holder.meaningView.getText()));
            Toast.makeText(this.holder.adapter.activity, "Stored in clipboard successfully", Toast.LENGTH_LONG).show();
        } else if (item.getItemId() == R.id.action_entry_popup_share) {
            // Share sends the text as text/plain through a chooser started from the adapter's
            // activity.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, holder.holder.wordView.getText() + "\n" + holder.holder.meaningView.getText());
            holder.adapter.activity.startActivity(Intent.createChooser(intent, "Share Entry"));
        }
        // False is returned for every item, handled or not.
        return false;
    }
}
