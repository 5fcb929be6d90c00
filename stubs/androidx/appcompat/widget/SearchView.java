// Stand-in for AppCompat's SearchView (androidx.appcompat.widget) and its text field.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/**
 * Unlike AppCompat's SearchView, which is a LinearLayoutCompat, this stub class is not a view.
 */
public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        // Set when the keyboard is to be shown once the field can take it.
        public boolean mHasPendingShowSoftInputRequest;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
