/*
 * Opens the entry popup menu anchored on the clicked button. Item choices go to an
 * EntryMenuItemListener, which reaches the row's views and the adapter's activity through this
 * listener's fields.
 */
package app.entries;

import android.view.View;
import android.widget.PopupMenu;

public final class EntryMenuClickListener implements View.OnClickListener {
    public final EntryListAdapter adapter;
    public final EntryViewHolder holder;

    public EntryMenuClickListener(EntryListAdapter adapter, EntryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.activity_entry_popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new EntryMenuItemListener(this));
        popupMenu.show();
    }
}
