// Stand-in for AndroidX Fragment's end-of-animation step (shrunk name e_2): the view transition in b ends for c, then d is told.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public interface Done {
        void d();
    }

    public final ViewGroup b;
    public final View c;
    public final Done d;

    public e_2(ViewGroup b, View c, Done d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
