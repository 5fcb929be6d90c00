// Stand-in for AndroidX's AppCompatActivity (shrunk name f.j_2), built on android.app.Activity.
package f;

import androidx.activity.k_2;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.q_2;

import l.d1_2;

public class j_2 extends k_2 {
    // J.t is the fragment host, whose v is the fragment manager of this activity
    public final FragmentController J = new FragmentController(new q_2(this));
    private K_2 actionBar;

    // The action bar, or null when the window has none.
    public K_2 D() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new K_2(new d1_2(getActionBar()));
        }
        return actionBar;
    }
}
