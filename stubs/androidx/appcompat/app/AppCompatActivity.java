// Stand-in for AndroidX's AppCompatActivity, built on android.app.Activity.
package androidx.appcompat.app;

import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private WindowDecorActionBar actionBar;

    // The action bar, or null when the window has none.
    public WindowDecorActionBar getSupportActionBar() {
        // Unlike AppCompat, which builds its bar through its delegate, this stub only wraps the
        // platform action bar.
        if (actionBar == null && getActionBar() != null) {
            actionBar = new WindowDecorActionBar(new ToolbarWidgetWrapper(getActionBar()));
        }
        return actionBar;
    }
}
