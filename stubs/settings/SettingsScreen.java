// Stand-in for AndroidX Preference's PreferenceScreen binding: its entries shown in a list.
package settings;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SettingsScreen {
    public final List<CharSequence> entries = new ArrayList<>();
    public final RecyclerView list;

    public SettingsScreen(RecyclerView list) {
        this.list = list;
    }

    // Binds a fresh adapter over the current entries.
    public void rebuild() {
        list.setAdapter(new SettingsAdapter(entries));
    }
}
