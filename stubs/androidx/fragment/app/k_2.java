// Stand-in for AndroidX Fragment's DialogFragment (shrunk name k_2): a fragment that shows the dialog x0 while started.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class k_2 extends Fragment implements DialogInterface.OnDismissListener {
    // what the dialog tells when it closes
    public DialogInterface.OnDismissListener p0 = this;
    public Dialog x0;
    private boolean dismissed;

    public Dialog createDialog() {
        return new Dialog(getActivity());
    }

    // show
    public void T(E_2 manager, String tag) {
        dismissed = false;
        a_2 transaction = new a_2(manager);
        transaction.e(0, this, tag, 1);
        transaction.d(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (x0 == null) {
            x0 = createDialog();
            x0.setOnDismissListener(p0);
        }
        x0.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (x0 != null) {
            x0.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // closed with the activity: not a dismissal by the user, so the listener is let go first
        if (x0 != null) {
            x0.setOnDismissListener(null);
            x0.dismiss();
            x0 = null;
        }
    }

    // the dialog closed: the fragment leaves its manager
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissed || !isAdded()) {
            return;
        }
        dismissed = true;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
