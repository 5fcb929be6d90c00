// Stand-in for AndroidX Activity's ComponentActivity (shrunk name androidx.activity.k_2), built on android.app.Activity.
package androidx.activity;

import android.app.Activity;

public class k_2 extends Activity {
    // The back-press fallback: the platform's own onBackPressed, past any override in a subclass.
    public static void i(k_2 activity) {
        activity.platformBackPressed();
    }

    private void platformBackPressed() {
        super.onBackPressed();
    }
}
