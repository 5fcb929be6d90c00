// Stand-in for AndroidX Fragment's BackStackRecord: one transaction of a FragmentManager.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    // op 1 adds the fragment, op 2 replaces what the container holds
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        // Unlike AndroidX, a changed tag or container id is not rejected.
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
