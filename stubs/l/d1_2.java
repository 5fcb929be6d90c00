// Stand-in for AppCompat's ToolbarWidgetWrapper (shrunk name l.d1_2): the display options of the real action bar.
package l;

import android.app.ActionBar;

public class d1_2 {
    private final ActionBar bar;
    public int b;

    public d1_2(ActionBar bar) {
        this.bar = bar;
        b = bar.getDisplayOptions();
    }

    public void a(int options) {
        b = options;
        bar.setDisplayOptions(options);
    }
}
