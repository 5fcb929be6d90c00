/*
 * Hosts the settings screen. On first creation onCreate adds a SettingsFragment to the settings
 * container through a BackStackRecord and turns on the Up button in the toolbar. The fragment
 * inflates root_preferences step by step, installs the result as its preference screen, then fills
 * the "dics" list with the dictionaries from AppState.loadEntries, labelled by word and
 * translation and stored by folder name. A NumberPickerPreference opens a NumberPickerDialog, and
 * every other preference opens the default dialog. onRestart relaunches the activity each time it
 * comes back to the front.
 */
package com.pritetix.pairLang.preferences;

import state.AppState;

import model.Entry;

import androidx.preference.PreferenceManager;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceScreen;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pritetix.pairLang.R.layout.settings_activity);

        // Skipped after recreation because the fragment manager restores the fragment itself, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // replace the container's content with the settings fragment and commit
            FragmentManager fragmentManager = mFragments.mHost.mFragmentManager;
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(com.pritetix.pairLang.R.id.settings, new SettingsFragment(), null, 2);
            transaction.commitInternal(false);
        }

        WindowDecorActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // show the Up button
            ToolbarWidgetWrapper toolbar = actionBar.mDecorToolbar;
            int options = toolbar.getDisplayOptions();
            // Records that the Up setting was chosen explicitly.
            actionBar.mDisplayHomeAsUpSet = true;
            // This clears and then sets DISPLAY_HOME_AS_UP (4), keeping the other options. For
            // example, 10 becomes 14, and 14 stays 14.
            toolbar.setDisplayOptions(options & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each return starts a new instance, so onCreatePreferences runs again and the dictionary
        // list is rebuilt from AppState.loadEntries.
        finish();
        startActivity(getIntent());
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(String rootKey) {
            // inflate the preference screen from XML
            PreferenceManager manager = mPreferenceManager;
            // mPreferenceManager is created in the fragment's onCreate, so this method has to run
            // after it.
            if (manager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = requireContext();
            // While mNoCommit is true, default values written during attaching collect in one
            // editor. They are applied once below, and then the flag is cleared again.
            manager.mNoCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(context, manager);
            XmlResourceParser xml = context.getResources().getXml(com.pritetix.pairLang.R.xml.root_preferences);
            PreferenceGroup group;
            try {
                group = inflater.inflate(xml);
            } finally {
                xml.close();
            }
            PreferenceScreen screen = (PreferenceScreen) group;
            Preference root = screen;
            // Attaching the tree to the manager lets each preference set its initial value, such
            // as NumberPickerPreference calling persistInt.
            root.onAttachedToHierarchy(manager);
            SharedPreferences.Editor editor = manager.mEditor;
            if (editor != null) {
                editor.apply();
            }
            manager.mNoCommit = false;
            // A non-null rootKey shows only the nested screen with that key. If the key names
            // anything else, or nothing at all, an IllegalArgumentException is thrown.
            if (rootKey != null) {
                root = screen.findPreference(rootKey);
                if (!(root instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey
                            + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen newScreen = (PreferenceScreen) root;
            PreferenceManager currentManager = mPreferenceManager;
            PreferenceGroup oldScreen = currentManager.mPreferenceScreen;
            // Only a different screen is installed, and the old one is detached first. If the
            // fragment has already finished initialising, message 1 is posted unless one is
            // already queued, so repeated calls queue it just once.
            if (newScreen != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.onDetached();
                }
                currentManager.mPreferenceScreen = newScreen;
                if (newScreen != null) {
                    mHavePrefs = true;
                    if (mInitDone) {
                        Handler handler = mHandler;
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }

            ArrayList<Entry> entries = AppState.loadEntries(getContext());

            // look up the dictionary list preference
            PreferenceManager lookupManager = mPreferenceManager;
            Preference found = null;
            if (lookupManager != null) {
                PreferenceGroup lookupScreen = lookupManager.mPreferenceScreen;
                if (lookupScreen != null) {
                    found = lookupScreen.findPreference("dics");
                }
            }
            // root_preferences must hold a ListPreference keyed "dics". Otherwise the cast throws,
            // or, when found is null, setEntries throws NullPointerException.
            ListPreference categoryPreference = (ListPreference) found;
            // The two arrays are parallel: index i in both describes entries.get(i). With no
            // entries both arrays are empty and the list offers no choices.
            String[] dictionaryNames = new String[entries.size()];
            String[] dictionaryValues = new String[entries.size()];
            for (int i = 0; i<entries.size(); i++) {
                dictionaryNames[i] = entries.get(i).word;
                // Each label is the name plus the description, so "English" and "Basic" give
                // "English Basic". The stored value is getFolderName().
                dictionaryNames[i] += " " + entries.get(i).translation;

                dictionaryValues[i] = entries.get(i).getFolderName();
            }
            categoryPreference.setEntries(dictionaryNames);
            // The values are written straight to the field.
            categoryPreference.mEntryValues = dictionaryValues;

        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            if (preference instanceof NumberPickerPreference) {
                final NumberPickerPreference.NumberPickerDialog fragment = new NumberPickerPreference.NumberPickerDialog();
                Bundle arguments = new Bundle(1);
                // The dialog finds its preference through this "key" argument and its target
                // fragment, so both must be set before show.
                arguments.putString("key", preference.mKey);
                fragment.setArguments(arguments);
                fragment.setTargetFragment(this, 0);
                fragment.show(mFragmentManager, "NumberPickerPreferenceDialogFragment");

            } else {
                super.onDisplayPreferenceDialog(preference);
            }
        }
    }
}
