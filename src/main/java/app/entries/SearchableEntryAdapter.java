/*
 * Lists entries with their word, translation and example. Counts, items and rows come only from
 * visibleEntries, the list that EntryFilter replaces after each filter run. entries stays the
 * unfiltered source that the filter searches.
 */
package app.entries;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import model.Entry;

import java.util.ArrayList;
import java.util.List;

public final class SearchableEntryAdapter extends BaseAdapter implements Filterable {
    public final LayoutInflater inflater;
    public List entries;
    public List<Entry> visibleEntries;
    public final EntryFilter entryFilter = new EntryFilter(this);

    /**
     * Both fields start as the same list object, so the filter finds a non-null source and an
     * empty query shows every entry.
     */
    public SearchableEntryAdapter(Activity activity, ArrayList<Entry> entries) {
        this.entries = entries;
        this.visibleEntries = entries;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        return visibleEntries.size();
    }

    @Override
    public final Object getItem(int position) {
        return visibleEntries.get(position);
    }

    /**
     * IDs are positions in the visible list, so they change when filtering changes which entries
     * show.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final Filter getFilter() {
        return entryFilter;
    }

    /**
     * Inflates a row only when no recycled view is given; otherwise it reuses the EntryRowHolder
     * from the view's tag.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        EntryRowHolder rowHolder;
        Entry entry = visibleEntries.get(position);
        if (convertView == null) {
            rowHolder = new EntryRowHolder();
            convertView = inflater.inflate(R.layout.searchable_entry_row, parent, false);
            rowHolder.wordView = (TextView) convertView.findViewById(R.id.searchable_entry_word);
            rowHolder.translationView = (TextView) convertView.findViewById(R.id.searchable_entry_translation);
            rowHolder.exampleView = (TextView) convertView.findViewById(R.id.searchable_entry_example);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (EntryRowHolder) convertView.getTag();
        }
        rowHolder.wordView.setText(entry.word);
        rowHolder.translationView.setText(entry.translation);
        rowHolder.exampleView.setText(entry.example);
        return convertView;
    }
}
