// Stand-in for AndroidX Preference's Preference: one setting with key, title and summary, kept in the default shared preferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class Preference {
    // read from XML; obtainStyledAttributes wants the ids in ascending order
    private static final int[] ATTRS = {android.R.attr.title, android.R.attr.key, android.R.attr.summary,
            android.R.attr.defaultValue};

    public final Context s;
    // key
    public String C;
    public CharSequence title;
    // summary
    public CharSequence z;
    // summary provider; none is set here
    public Object c0;
    public Object defaultValue;
    public PreferenceManager manager;
    // told by h() so the shown list redraws the row
    public Runnable changeListener;

    public Preference(Context context, AttributeSet attrs) {
        s = context;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            title = a.getText(0);
            C = a.getString(1);
            z = a.getText(2);
            if (a.hasValue(3)) {
                defaultValue = o(a, 3);
            }
        } finally {
            a.recycle();
        }
    }

    // getSummary
    public CharSequence f() {
        return z;
    }

    // notifyChanged
    public void h() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    // onAttachedToHierarchy: a persisted value is restored, else the default is set
    public void k(PreferenceManager manager) {
        this.manager = manager;
        if (C != null && manager.preferences().contains(C)) {
            s(null, true);
        } else if (defaultValue != null) {
            s(defaultValue, false);
        }
    }

    // onDetached
    public void n() {
        changeListener = null;
    }

    // onGetDefaultValue
    public Object o(TypedArray a, int index) {
        return null;
    }

    // onSetInitialValue
    public void s(Object defaultValue, boolean restorePersistedValue) {
    }

    // getPersistedInt
    public int d(int defaultReturnValue) {
        return manager == null || C == null ? defaultReturnValue : manager.preferences().getInt(C, defaultReturnValue);
    }

    // persistInt
    public void u(int value) {
        if (manager != null && C != null) {
            SharedPreferences.Editor editor = manager.editor();
            editor.putInt(C, value);
            manager.save(editor);
        }
    }
}
