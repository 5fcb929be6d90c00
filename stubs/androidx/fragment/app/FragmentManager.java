// Stand-in for AndroidX Fragment's FragmentManager, over the platform android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    // runs the committed transactions now
    public boolean execPendingActions(boolean allowStateLoss) {
        // allowStateLoss is ignored here, unlike AndroidX.
        return manager.executePendingTransactions();
    }
}
