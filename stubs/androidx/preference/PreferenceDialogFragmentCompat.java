// Stand-in for AndroidX Preference's PreferenceDialogFragmentCompat: the OK/Cancel dialog of a DialogPreference.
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

    // the target fragment's preference named by the "key" argument
    public DialogPreference getPreference() {
        if (preference == null) {
            preference = (DialogPreference) ((PreferenceFragmentCompat) getTargetFragment()).mPreferenceManager.mPreferenceScreen.findPreference(getArguments().getString("key"));
        }
        return preference;
    }

    /**
     * Empty here; AndroidX's sets the view's android.R.id.message text to the dialog message.
     */
    public void onBindDialogView(View view) {
    }

    public abstract void onDialogClosed(boolean positiveResult);

    @Override
    public Dialog createDialog() {
        DialogPreference preference = getPreference();
        whichButton = DialogInterface.BUTTON_NEGATIVE;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(preference.title)
                .setIcon(preference.mDialogIcon)
                .setPositiveButton(preference.mPositiveButtonText, this)
                .setNegativeButton(preference.mNegativeButtonText, this);
        // AndroidX sets the dialog message instead when there is no layout view; this stub never
        // sets one.
        if (preference.mDialogLayoutResId != 0) {
            View view = LayoutInflater.from(getActivity()).inflate(preference.mDialogLayoutResId, null);
            onBindDialogView(view);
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
        onDialogClosed(whichButton == DialogInterface.BUTTON_POSITIVE);
    }
}
