// Stand-in for AndroidX Preference's ListPreference: one value chosen from a list, persisted as a string.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ListPreference extends DialogPreference {
    public CharSequence[] entries;
    // in the order of entries
    public CharSequence[] mEntryValues;
    public String value;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public int index() {
        // Finds the first duplicate; AndroidX searches from the end, finding the last.
        for (int i = 0; value != null && mEntryValues != null && i < mEntryValues.length; i++) {
            if (value.contentEquals(mEntryValues[i])) {
                return i;
            }
        }
        return -1;
    }

    public void set(String value) {
        // Persists and notifies even when unchanged, unlike AndroidX's setValue.
        this.value = value;
        SharedPreferences.Editor editor = manager.editor();
        editor.putString(mKey, value);
        manager.save(editor);
        notifyChanged();
    }

    // the summary with %s replaced by the chosen entry
    @Override
    public CharSequence getSummary() {
        int i = index();
        return mSummary == null ? null : String.format(mSummary.toString(), i < 0 || entries == null ? "" : entries[i]);
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public void onSetInitialValue(Object defaultValue, boolean restorePersistedValue) {
        set(restorePersistedValue ? manager.preferences().getString(mKey, value) : (String) defaultValue);
    }
}
