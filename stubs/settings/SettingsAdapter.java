// Stand-in for AndroidX Preference's PreferenceGroupAdapter: the rows of the settings list.
package settings;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter {
    // the screen's entries; the rows follow them on update()
    public final List<CharSequence> source;
    public List<CharSequence> items = new ArrayList<>();

    public SettingsAdapter(List<CharSequence> source) {
        this.source = source;
        update();
    }

    public void update() {
        items = new ArrayList<>(source);
        notifyDataSetChanged();
    }

    public CharSequence getItem(int position) {
        return position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int position) {
        TextView row = new TextView(parent.getContext());
        row.setText(getItem(position));
        return new RecyclerView.ViewHolder(row);
    }
}
