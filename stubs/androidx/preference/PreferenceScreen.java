// Stand-in for AndroidX Preference's PreferenceScreen: the root group that a settings fragment shows.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
