// Stand-in for Material's MaterialAlertDialogBuilder (shrunk name C3.d): builds a platform AlertDialog from its params.
package C3;

import android.app.AlertDialog;
import android.content.Context;

public class d {
    public final Context context;
    public final f.d t = new f.d();

    public d(Context context) {
        this.context = context;
    }

    public AlertDialog g() {
        return new AlertDialog.Builder(context)
                .setTitle(t.d)
                .setView(t.o)
                .setPositiveButton(t.g, t.h)
                .setNegativeButton(t.i, t.j)
                .create();
    }
}
