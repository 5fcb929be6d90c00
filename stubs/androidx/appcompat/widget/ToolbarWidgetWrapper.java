// Stand-in for AppCompat's ToolbarWidgetWrapper: the display options of the real action bar.
package androidx.appcompat.widget;

import android.app.ActionBar;

public class ToolbarWidgetWrapper {
    private final ActionBar bar;
    private int displayOptions;

    /**
     * Takes a platform ActionBar; AppCompat's takes a Toolbar.
     */
    public ToolbarWidgetWrapper(ActionBar bar) {
        this.bar = bar;
        displayOptions = bar.getDisplayOptions();
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    public void setDisplayOptions(int options) {
        displayOptions = options;
        bar.setDisplayOptions(options);
    }
}
