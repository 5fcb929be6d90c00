// Stand-in for AndroidX Fragment's Fragment, built on android.app.Fragment with the shrunk names its callers use.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    // the fragment manager this fragment is in
    public FragmentManager J;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        J = new FragmentManager(getFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        D(outState);
    }

    // onCreate
    public void w(Bundle savedInstanceState) {
    }

    // onSaveInstanceState
    public void D(Bundle outState) {
    }

    // getContext
    public Context j() {
        return getContext();
    }

    // requireContext
    public Context L() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public void P(Bundle arguments) {
        setArguments(arguments);
    }

    public void Q(Fragment target) {
        setTargetFragment(target, 0);
    }
}
