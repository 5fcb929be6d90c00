// Stand-in for AppCompat's WindowDecorActionBar: the action bar that AppCompatActivity.getSupportActionBar() returns.
package androidx.appcompat.app;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class WindowDecorActionBar {
    // the toolbar wrapper that holds the display options
    public final ToolbarWidgetWrapper mDecorToolbar;
    // set once the caller has chosen the Up arrow's option itself
    public boolean mDisplayHomeAsUpSet;

    public WindowDecorActionBar(ToolbarWidgetWrapper mDecorToolbar) {
        this.mDecorToolbar = mDecorToolbar;
    }
}
