// Stand-in for AndroidX Preference's PreferenceFragmentCompat: a fragment holding the settings list.
package settings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SettingsFragment extends Fragment {
    public ViewGroup listContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is its own container here, where AndroidX inflates a layout whose list
        // container holds the RecyclerView.
        listContainer = new RecyclerView(inflater.getContext());
        listContainer.setFocusable(true);
        return listContainer;
    }
}
