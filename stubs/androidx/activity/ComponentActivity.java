// Stand-in for AndroidX Activity's ComponentActivity, built on android.app.Activity.
package androidx.activity;

import android.app.Activity;

/**
 * Unlike AndroidX, whose ComponentActivity routes onBackPressed through an
 * OnBackPressedDispatcher, this stub adds no dispatcher.
 */
public class ComponentActivity extends Activity {
    // The back-press fallback: the platform's own onBackPressed, past any override in a subclass.
    public static void superOnBackPressed(ComponentActivity activity) {
        activity.platformBackPressed();
    }

    private void platformBackPressed() {
        super.onBackPressed();
    }
}
