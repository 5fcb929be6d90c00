// Stand-in for AndroidX Fragment's FragmentActivity: the activity whose fragment controller (mFragments) holds its fragment host.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    // mFragments.mHost is the fragment host, whose mFragmentManager is the fragment manager of this activity
    public final FragmentController mFragments = new FragmentController(new HostCallbacks(this));

    // Stand-in for FragmentActivity.HostCallbacks: the host whose mFragmentManager is the fragment manager.
    public static class HostCallbacks {
        public final FragmentManager mFragmentManager;

        public HostCallbacks(Activity activity) {
            mFragmentManager = new FragmentManager(activity.getFragmentManager());
        }
    }
}
