// Stand-in for AndroidX Fragment's end-of-animation step (an internal class): the view transition in the container ends for the view, then done is told.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class EndViewTransitionStep {
    public interface Done {
        void onDone();
    }

    public final ViewGroup container;
    public final View view;
    public final Done done;

    public EndViewTransitionStep(ViewGroup container, View view, Done done) {
        this.container = container;
        this.view = view;
        this.done = done;
    }
}
