// Stand-in for AndroidX Preference's PreferenceManager (shrunk name N1.r0_2): the default shared preferences and the shown screen.
package N1;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public class r0_2 {
    public final Context context;
    // no commit: while set, writes gather in one editor (f) that the caller applies later
    public boolean c;
    public SharedPreferences.Editor f;
    public PreferenceScreen g;

    public r0_2(Context context) {
        this.context = context;
    }

    // the name of the default shared preferences
    public static String a(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences preferences() {
        return context.getSharedPreferences(a(context), Context.MODE_PRIVATE);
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
