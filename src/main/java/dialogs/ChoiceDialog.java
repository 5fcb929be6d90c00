/*
 * Builds a two-button dialog in code: Browse starts DownloadDicsActivity and dismisses the dialog,
 * Cancel cancels it. Browse reads the static activityCalled at tap time, so it must be set by then
 * or the tap throws NullPointerException. The constructor's activity is used only to build the
 * views.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pritetix.pairLang.DownloadDicsActivity;

/**
 * Asks whether to open the dictionary catalogue; "Browse dictionaries" opens DownloadDicsActivity
 * from the activity that last showed the dialog.
 */
public class ChoiceDialog extends Dialog {
    public static Activity activityCalled;

    public ChoiceDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button browse = new Button(activity);
        browse.setText("Browse dictionaries");
        browse.setOnClickListener(v -> {
            activityCalled.startActivity(new Intent(activityCalled, DownloadDicsActivity.class));
            dismiss();
        });
        Button cancel = new Button(activity);
        cancel.setText("Cancel");
        // cancel(), unlike dismiss(), also fires a cancel listener if one is set.
        cancel.setOnClickListener(v -> cancel());
        layout.addView(browse);
        layout.addView(cancel);
        setContentView(layout);
    }
}
