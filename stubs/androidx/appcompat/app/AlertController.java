// Stand-in for AppCompat's AlertController, here only for its nested AlertParams.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    // Stand-in for AlertController.AlertParams: what the dialog is built from.
    public static class AlertParams {
        public CharSequence mTitle;
        public View mView;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
