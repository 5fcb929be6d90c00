// Stand-in for AndroidX Preference's ListPreference: one value chosen from a list, persisted as a string.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ListPreference extends DialogPreference {
    public CharSequence[] entries;
    // entry values, in the order of entries
    public CharSequence[] l0;
    public String value;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // setEntries
    public void C(CharSequence[] entries) {
        this.entries = entries;
    }

    public int index() {
        for (int i = 0; value != null && l0 != null && i < l0.length; i++) {
            if (value.contentEquals(l0[i])) {
                return i;
            }
        }
        return -1;
    }

    public void set(String value) {
        this.value = value;
        SharedPreferences.Editor editor = manager.editor();
        editor.putString(C, value);
        manager.save(editor);
        h();
    }

    // the summary with %s replaced by the chosen entry
    @Override
    public CharSequence f() {
        int i = index();
        return z == null ? null : String.format(z.toString(), i < 0 || entries == null ? "" : entries[i]);
    }

    @Override
    public Object o(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public void s(Object defaultValue, boolean restorePersistedValue) {
        set(restorePersistedValue ? manager.preferences().getString(C, value) : (String) defaultValue);
    }
}
