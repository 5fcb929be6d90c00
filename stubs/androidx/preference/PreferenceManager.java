// Stand-in for AndroidX Preference's PreferenceManager (its fields c, f and g keep their shrunk names): the default shared preferences and the shown screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Context context;
    // no commit: while set, writes gather in one editor (f) that the caller applies later
    public boolean c;
    public SharedPreferences.Editor f;
    public PreferenceScreen g;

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
        if (!c) {
            return preferences().edit();
        }
        if (f == null) {
            f = preferences().edit();
        }
        return f;
    }

    public void save(SharedPreferences.Editor editor) {
        if (!c) {
            editor.apply();
        }
    }
}
