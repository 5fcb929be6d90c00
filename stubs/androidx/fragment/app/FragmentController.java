// Stand-in for AndroidX Fragment's FragmentController: holds the activity's fragment host (mHost).
package androidx.fragment.app;

public class FragmentController {
    public final FragmentActivity.HostCallbacks mHost;

    public FragmentController(FragmentActivity.HostCallbacks mHost) {
        this.mHost = mHost;
    }
}
