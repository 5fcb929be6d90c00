// Stand-in for AndroidX Preference's DialogPreference: a preference edited in a dialog.
package androidx.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class DialogPreference extends Preference {
    // dialog icon
    public Drawable g0;
    // positive and negative button texts
    public CharSequence h0;
    public CharSequence i0;
    // dialog layout, 0 for none
    public int j0;

    public DialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        h0 = s.getString(android.R.string.ok);
        i0 = s.getString(android.R.string.cancel);
    }
}
