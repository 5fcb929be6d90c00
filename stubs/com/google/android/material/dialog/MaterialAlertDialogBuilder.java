// Stand-in for Material's MaterialAlertDialogBuilder: builds a platform AlertDialog from its params.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class MaterialAlertDialogBuilder {
    public final Context context;
    public final AlertController.AlertParams P = new AlertController.AlertParams();

    public MaterialAlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        // Copies only title, view and two buttons, while Material's builder applies every param it
        // was given.
        return new AlertDialog.Builder(context)
                .setTitle(P.mTitle)
                .setView(P.mView)
                .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                .create();
    }
}
