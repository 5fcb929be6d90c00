/*
 * Launches the app's launcher activity under Robolectric and prints what it shows: the application
 * class, the screen title, every visible non-empty text in the view tree and the options menu
 * items. The launcher is found by resolving a MAIN/LAUNCHER intent limited to the app's own
 * package. The activity is then built through its full setup cycle, and the print helper walks the
 * decor view depth-first.
 */
package com.pritetix.pairLang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * The start (not part of the test run): Robolectric plays the host, making the application from the
 * manifest and launching its launcher activity; this prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match the package manager returns, and it throws
        // IndexOutOfBoundsException when the manifest declares no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity. The
        // launching intent is handed to the builder so the activity sees it through getIntent.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // The half-second sleep gives any background threads started during setup time to post
        // their results. Idling the main looper afterwards runs what they posted, so the printed
        // screen includes it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getTitle() + " (" + type.getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
        // The RoboMenu is filled only by calling onCreateOptionsMenu directly, so only items added
        // there are listed; onPrepareOptionsMenu is never called.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle());
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so a GONE or
        // INVISIBLE container hides its children's texts as well.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their labels print as Text lines; empty
        // texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
