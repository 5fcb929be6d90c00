// Stand-in for AndroidX Preference's PreferenceGroup: a preference holding others.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // this group, a child or a preference within a child group
    public Preference findPreference(CharSequence key) {
        // A null key is not rejected and matches a group without a key; AndroidX throws
        // IllegalArgumentException for null.
        if (TextUtils.equals(mKey, key)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).findPreference(key)
                    : TextUtils.equals(child.mKey, key) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference child : children) {
            child.onAttachedToHierarchy(manager);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) {
            child.onDetached();
        }
    }
}
