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

    public final Context mContext;
    public String mKey;
    public CharSequence title;
    public CharSequence mSummary;
    // none is set here
    public Object mSummaryProvider;
    public Object defaultValue;
    public PreferenceManager manager;
    // told by notifyChanged() so the shown list redraws the row
    public Runnable changeListener;

    public Preference(Context context, AttributeSet attrs) {
        mContext = context;
        // Only android: attributes are read; AndroidX also accepts app: ones such as app:key.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            title = a.getText(0);
            mKey = a.getString(1);
            mSummary = a.getText(2);
            if (a.hasValue(3)) {
                defaultValue = onGetDefaultValue(a, 3);
            }
        } finally {
            a.recycle();
        }
    }

    public CharSequence getSummary() {
        return mSummary;
    }

    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    // a persisted value is restored, else the default is set
    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
        if (mKey != null && manager.preferences().contains(mKey)) {
            onSetInitialValue(null, true);
        } else if (defaultValue != null) {
            onSetInitialValue(defaultValue, false);
        }
    }

    public void onDetached() {
        changeListener = null;
    }

    public Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    public void onSetInitialValue(Object defaultValue, boolean restorePersistedValue) {
    }

    public int getPersistedInt(int defaultReturnValue) {
        return manager == null || mKey == null ? defaultReturnValue : manager.preferences().getInt(mKey, defaultReturnValue);
    }

    /**
     * Returns nothing; AndroidX's returns whether it persisted and skips writing a value already
     * stored.
     */
    public void persistInt(int value) {
        if (manager != null && mKey != null) {
            SharedPreferences.Editor editor = manager.editor();
            editor.putInt(mKey, value);
            manager.save(editor);
        }
    }
}
