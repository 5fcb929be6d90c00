// Stand-in for a Material view that refreshes its drawable state from a pending action.
package widget;

import android.content.Context;
import android.view.View;

public class StatefulView extends View {
    public Runnable pendingAction;

    public StatefulView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
