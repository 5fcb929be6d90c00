// Stand-in for AndroidX Preference's PreferenceDialogFragmentCompat (with the shrunk member names its callers use): the OK/Cancel dialog of a DialogPreference.
package androidx.preference;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public abstract class PreferenceDialogFragmentCompat extends DialogFragment implements DialogInterface.OnClickListener {
    private DialogPreference preference;
    private int whichButton = DialogInterface.BUTTON_NEGATIVE;

    // getPreference: the target fragment's preference named by the "key" argument
    public DialogPreference U() {
        if (preference == null) {
            preference = (DialogPreference) ((PreferenceFragmentCompat) getTargetFragment()).mPreferenceManager.g.A(getArguments().getString("key"));
        }
        return preference;
    }

    // onBindDialogView
    public void V(View view) {
    }

    // onDialogClosed
    public abstract void W(boolean positiveResult);

    @Override
    public Dialog createDialog() {
        DialogPreference preference = U();
        whichButton = DialogInterface.BUTTON_NEGATIVE;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(preference.title)
                .setIcon(preference.g0)
                .setPositiveButton(preference.h0, this)
                .setNegativeButton(preference.i0, this);
        if (preference.j0 != 0) {
            View view = LayoutInflater.from(getActivity()).inflate(preference.j0, null);
            V(view);
            builder.setView(view);
        }
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        whichButton = which;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        W(whichButton == DialogInterface.BUTTON_POSITIVE);
    }
}
