/*
 * Holds one entry list row's views, stored as the row's tag by EntryListAdapter.
 */
package app.entries;

import android.widget.ImageButton;
import android.widget.TextView;

public final class EntryViewHolder {
    public TextView numberView;
    public TextView wordView;
    public TextView meaningView;
    public ImageButton menuButton;
}
