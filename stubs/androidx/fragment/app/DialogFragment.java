// Stand-in for AndroidX Fragment's DialogFragment: a fragment that shows the dialog mDialog while started.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    // what the dialog tells when it closes
    public DialogInterface.OnDismissListener mOnDismissListener = this;
    public Dialog mDialog;
    private boolean dismissed;

    public Dialog createDialog() {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.doAddOp(0, this, tag, 1);
        transaction.commitInternal(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog == null) {
            // Made on first start here; AndroidX makes it earlier, when the layout inflater is
            // obtained.
            mDialog = createDialog();
            mDialog.setOnDismissListener(mOnDismissListener);
        }
        mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // closed with the activity: not a dismissal by the user, so the listener is let go first
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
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
