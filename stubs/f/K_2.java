// Stand-in for AppCompat's WindowDecorActionBar (shrunk name f.K_2): the action bar that j_2.D() returns.
package f;

import l.d1_2;

public class K_2 {
    // the toolbar wrapper that holds the display options
    public final d1_2 f;
    // set once the caller has chosen the Up arrow's option itself
    public boolean i;

    public K_2(d1_2 f) {
        this.f = f;
    }
}
