// Stand-in for AndroidX Fragment's Fragment, built on android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    // the fragment manager this fragment is in
    public FragmentManager mFragmentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach; AndroidX's transactions set it on adding.
        mFragmentManager = new FragmentManager(getFragmentManager());
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
