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

    // findPreference: this group, a child or a preference within a child group
    public Preference A(CharSequence key) {
        if (TextUtils.equals(C, key)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).A(key)
                    : TextUtils.equals(child.C, key) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void k(PreferenceManager manager) {
        super.k(manager);
        for (Preference child : children) {
            child.k(manager);
        }
    }

    @Override
    public void n() {
        super.n();
        for (Preference child : children) {
            child.n();
        }
    }
}
