/*
 * Filters a SearchableEntryAdapter's entries by prefix. As an android.widget.Filter,
 * performFiltering runs on a worker thread, and publishResults then swaps the adapter's visible
 * list on the UI thread. The adapter's entries list is the unfiltered source, and it is assigned
 * here only when it is null.
 */
package app.entries;

import android.widget.Filter;

import model.Entry;

import java.util.ArrayList;

public final class EntryFilter extends Filter {
    public final SearchableEntryAdapter adapter;

    public EntryFilter(SearchableEntryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList<Entry> filteredEntries = new ArrayList<>();
        // Snapshots the visible list as the unfiltered source when none exists yet.
        if (adapter.entries == null) {
            adapter.entries = new ArrayList<>(adapter.visibleEntries);
        }
        // An empty or null query returns the source list itself, not a copy.
        if (constraint == null || constraint.length() == 0) {
            filterResults.count = adapter.entries.size();
            filterResults.values = adapter.entries;
        } else {
            for (int i = 0; i < adapter.entries.size(); i++) {
                String word = ((Entry) adapter.entries.get(i)).word;
                String translation = ((Entry) adapter.entries.get(i)).translation;
                // Case-insensitive prefix match on the word, the translation, or the part of
                // either between its first and second hyphen. Example: query "do" matches word
                // "re-do", since split gives "re" and "do"; for "a-b-c" only "b" is checked.
                if (word.toLowerCase().startsWith(constraint.toString().toLowerCase()) ||
                        word.split("-").length > 1 && word.split("-")[1].toLowerCase()
                                .startsWith(constraint.toString().toLowerCase()) ||
                        translation.toLowerCase()
                                .startsWith(constraint.toString().toLowerCase()) ||
                        translation.split("-").length > 1 && translation.split("-")[1].toLowerCase()
                                .startsWith(constraint.toString().toLowerCase())) {
                    // Matches are copied into new Entry objects.
                    filteredEntries.add(new Entry(((Entry) adapter.entries.get(i)).word, ((Entry) adapter.entries.get(i)).translation, ((Entry) adapter.entries.get(i)).example, ((Entry) adapter.entries.get(i)).extra));
                }
            }
            filterResults.count = filteredEntries.size();
            filterResults.values = filteredEntries;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.visibleEntries = (ArrayList<Entry>) results.values;
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
    }
}
