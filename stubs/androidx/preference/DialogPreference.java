// Stand-in for AndroidX Preference's DialogPreference: a preference edited in a dialog.
package androidx.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class DialogPreference extends Preference {
    public Drawable mDialogIcon;
    public CharSequence mPositiveButtonText;
    public CharSequence mNegativeButtonText;
    // 0 for none
    public int mDialogLayoutResId;

    public DialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike AndroidX, dialog attributes from the XML are not read.
        mPositiveButtonText = mContext.getString(android.R.string.ok);
        mNegativeButtonText = mContext.getString(android.R.string.cancel);
    }
}
