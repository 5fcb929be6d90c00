// Stand-in for AndroidX Fragment's FragmentController: holds the activity's fragment host (t).
package androidx.fragment.app;

public class FragmentController {
    public final q_2 t;

    public FragmentController(q_2 t) {
        this.t = t;
    }
}
