// Stand-in for AndroidX Preference's PreferenceManager: the default shared preferences and the shown screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Context context;
    // while set, writes gather in one editor (mEditor) that the caller applies later
    public boolean mNoCommit;
    public SharedPreferences.Editor mEditor;
    public PreferenceScreen mPreferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    // the name of the default shared preferences
    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences preferences() {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor editor() {
        if (!mNoCommit) {
            return preferences().edit();
        }
        if (mEditor == null) {
            mEditor = preferences().edit();
        }
        return mEditor;
    }

    public void save(SharedPreferences.Editor editor) {
        if (!mNoCommit) {
            editor.apply();
        }
    }
}
