/*
 * Shows numbered list items with a word and meaning, reusing row views through an EntryViewHolder
 * kept as each row's tag, and can highlight a query in red. Each row's menu button gets an
 * EntryMenuClickListener bound to that row's holder.
 */
package app.entries;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import model.ListItem;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public final class EntryListAdapter extends ArrayAdapter {
    public final Activity activity;
    public String highlightQuery;
    public final List entries;
    public final int fontSize;

    public EntryListAdapter(Activity activity, ArrayList<ListItem> entries) {
        super(activity, R.layout.activity_entry_list_element, entries);
        this.activity = activity;
        this.entries = entries;
        // Font size comes from the default shared preferences key font_size, 15 when unset, and is
        // applied in dip units.
        this.fontSize = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE).getInt("font_size", 15);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        EntryViewHolder holder;
        ListItem currentEntry = (ListItem) getItem(position);
        if (convertView == null) {
            holder = new EntryViewHolder();
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.activity_entry_list_element, parent, false);
            holder.numberView = (TextView) itemView.findViewById(R.id.number);
            holder.wordView = (TextView) itemView.findViewById(R.id.word);
            holder.wordView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.fontSize);
            holder.meaningView = (TextView) itemView.findViewById(R.id.meaning);
            holder.meaningView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.fontSize);
            holder.menuButton = (ImageButton) itemView.findViewById(R.id.entryPopupMenuButton);
            itemView.setTag(holder);
        } else {
            holder = (EntryViewHolder) convertView.getTag();
            itemView = convertView;
        }
        holder.numberView.setText("" + currentEntry.number);
        // When set, each case-sensitive occurrence of the query is wrapped in a red font tag, and
        // the whole text is parsed as HTML. Example: word "cat" with query "a" becomes c<font
        // color=#ff0000>a</font>t, so the a shows in red.
        if (this.highlightQuery != null) {
            holder.wordView.setText(Html.fromHtml(currentEntry.word.replace(this.highlightQuery, "<font color=#ff0000>" + this.highlightQuery + "</font>")));
        } else {
            holder.wordView.setText(currentEntry.word);
        }
        if (this.highlightQuery != null) {
            holder.meaningView.setText(Html.fromHtml(currentEntry.meaning.replace(this.highlightQuery, "<font color=#ff0000>" + this.highlightQuery + "</font>")));
        } else {
            holder.meaningView.setText(currentEntry.meaning);
        }
        // A new listener is set on every bind, so a recycled row's menu acts on the text it
        // currently shows.
        holder.menuButton.setOnClickListener(new EntryMenuClickListener(this, holder));
        return itemView;
    }

}
