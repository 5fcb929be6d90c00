/*
 * Cancels the dialog its button belongs to, whichever button that is. cancel also fires the
 * dialog's cancel listener if one is set.
 */
package prompts;

import android.content.DialogInterface;

/**
 * Cancel of a prompt: closes it.
 */
public class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
