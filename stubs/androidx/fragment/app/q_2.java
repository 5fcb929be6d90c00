// Stand-in for AndroidX Fragment's FragmentActivity.HostCallbacks (shrunk name q_2): the host whose v is the fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class q_2 {
    public final E_2 v;

    public q_2(Activity activity) {
        v = new E_2(activity.getFragmentManager());
    }
}
