// Stand-in for AndroidX Fragment's FragmentManager (shrunk name E_2), over the platform android.app.FragmentManager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class E_2 {
    public final FragmentManager manager;

    public E_2(FragmentManager manager) {
        this.manager = manager;
    }

    // execPendingActions: runs the committed transactions now
    public boolean x(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }
}
