// Stand-in for AndroidX Preference's PreferenceFragmentCompat: shows a preference screen as a list of rows.
package androidx.preference;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager mPreferenceManager;
    // the screen is set and waits to be shown
    public boolean mHavePrefs;
    // the list view exists, so a new screen is shown through message 1
    public boolean mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            bind();
        }
        return true;
    });
    public ListView list;

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(requireContext());
        // Always a null rootKey and no Bundle; AndroidX passes savedInstanceState and the root key
        // from the arguments.
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ListView; AndroidX uses a RecyclerView.
        list = new ListView(getActivity());
        list.setOnItemClickListener((parent, view, position, id) -> {
            Preference preference = (Preference) parent.getItemAtPosition(position);
            if (preference instanceof DialogPreference) {
                onDisplayPreferenceDialog(preference);
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mHavePrefs) {
            bind();
        }
        mInitDone = true;
    }

    // one row per preference of the screen: its title over its summary
    private void bind() {
        ArrayAdapter<Preference> adapter = new ArrayAdapter<Preference>(getActivity(),
                android.R.layout.simple_list_item_2, android.R.id.text1,
                mPreferenceManager.mPreferenceScreen == null ? new ArrayList<>() : mPreferenceManager.mPreferenceScreen.children) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).title);
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getSummary());
                return row;
            }
        };
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).changeListener = adapter::notifyDataSetChanged;
        }
        list.setAdapter(adapter);
    }

    // a ListPreference gets a single-choice dialog
    public void onDisplayPreferenceDialog(Preference preference) {
        // Only ListPreference gets a dialog here; AndroidX also handles EditTextPreference and
        // MultiSelectListPreference.
        if (!(preference instanceof ListPreference)) {
            throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                    + preference.getClass().getSimpleName());
        }
        ListPreference listPreference = (ListPreference) preference;
        // Shown as a plain AlertDialog; AndroidX uses a dialog fragment and returns early while
        // one is already shown.
        new AlertDialog.Builder(getActivity())
                .setTitle(listPreference.title)
                .setIcon(listPreference.mDialogIcon)
                .setSingleChoiceItems(listPreference.entries, listPreference.index(), (dialog, which) -> {
                    listPreference.set(listPreference.mEntryValues[which].toString());
                    dialog.dismiss();
                })
                .setNegativeButton(listPreference.mNegativeButtonText, null)
                .show();
    }
}
