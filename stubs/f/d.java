// Stand-in for AppCompat's AlertController.AlertParams (shrunk name f.d): what the dialog is built from.
package f;

import android.content.DialogInterface;
import android.view.View;

public class d {
    public CharSequence d;
    public View o;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
