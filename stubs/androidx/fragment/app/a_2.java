// Stand-in for AndroidX Fragment's BackStackRecord (shrunk name a_2): one transaction of an E_2.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class a_2 {
    private final FragmentTransaction transaction;

    public a_2(E_2 manager) {
        transaction = manager.manager.beginTransaction();
    }

    // op 1 adds the fragment, op 2 replaces what the container holds
    public void e(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    // commit
    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
