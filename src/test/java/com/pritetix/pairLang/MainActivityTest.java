/*
 * Checks the main list screen under Robolectric: its options menu, paging through an installed
 * dictionary, the screen shown without a dictionary, the jump-to-record dialog, the row popup's
 * copy and share actions, and the permission result toasts. DictionaryStore.startPosition and
 * AppState.restartRequested are static and outlive a test, so reset() sets them before each one.
 * The two start helpers poll with TestDictionaries.waitFor until loading has visibly finished
 * before returning.
 */
package com.pritetix.pairLang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupMenu;


import app.entries.EntryViewHolder;

import com.pritetix.pairLang.preferences.SettingsActivity;

import data.DictionaryStore;

import model.ListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept as a field so a test can drive the lifecycle after start, as the no-dictionary test
     * does with pause, stop and restart.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void reset() {
        DictionaryStore.startPosition = 0;
        AppState.restartRequested = false;
    }

    /**
     * Used when the test installs no dictionary. It returns once noDictionaryView is visible.
     */
    private MainActivity start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestDictionaries.waitFor(() -> activity.noDictionaryView.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Returns once the adapter holds at least one pair, so callers can index into it straight
     * away.
     */
    private MainActivity startWith(String[][] pairs) throws Exception {
        TestDictionaries.install(RuntimeEnvironment.getApplication(), "en-fr", pairs);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestDictionaries.waitFor(() -> activity.adapter.getCount() > 0);
        return activity;
    }

    private static ListItem item(MainActivity activity, int position) {
        return (ListItem) activity.adapter.getItem(position);
    }

    @Test
    public void startShowsMainScreenWithMenu() throws Exception {
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof MyApplication);
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(5, menu.size());
        assertEquals("Search", menu.findItem(R.id.action_search).getTitle().toString());
    }

    @Test
    public void browseShowsPairsAndPagesOnAtTheEnd() throws Exception {
        String[][] pairs = TestDictionaries.pairs(250);
        // Record 5 gets identical texts. The test then expects 99 rows instead of 100 and item 5
        // to have number 6, so that pair is left out and later items keep their own record
        // numbers.
        pairs[5] = new String[] {"Same", "Same"};
        MainActivity activity = startWith(pairs);
        assertEquals(99, activity.adapter.getCount());
        assertEquals("Bonjour numero 0 / Hello number 0", TestDictionaries.both(item(activity, 0)));
        assertEquals(6, item(activity, 5).number);
        View row = activity.adapter.getView(0, null, activity.recordList);
        EntryViewHolder holder = (EntryViewHolder) row.getTag();
        assertEquals("0", holder.numberView.getText().toString());
        // getTextSize is in pixels, and dividing by scaledDensity converts it back to sp, which
        // must be 15.
        assertEquals(15f, holder.wordView.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // The scroll listener is read from the ListView's private mOnScrollListener field and
        // called directly. With first visible 90, 9 visible and 99 in total, the last row is on
        // screen. That loads the next page: 199 items, startPosition 100, and index 99 holding
        // record 100.
        AbsListView.OnScrollListener paging = ReflectionHelpers.getField(activity.recordList, "mOnScrollListener");
        paging.onScroll(activity.recordList, 90, 9, 99);
        TestDictionaries.waitFor(() -> activity.adapter.getCount() == 199);
        assertEquals(100, DictionaryStore.startPosition);
        assertEquals(100, item(activity, 99).number);
    }

    @Test
    public void noDictionaryShowsLinkToSettingsAndRestartsAfter() throws Exception {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.noDictionaryView.getVisibility());
        assertEquals(0, activity.adapter.getCount());
        Spanned link = (Spanned) activity.noDictionaryView.getText();
        // Clicking the first ClickableSpan in the no-dictionary text must open SettingsActivity.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(activity.noDictionaryView);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Restarting after stop finishes this activity and starts a fresh MainActivity, and
        // restartRequested ends false.
        controller.pause().stop().restart();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppState.restartRequested);
    }

    /**
     * Depth-first search that returns the first EditText under view, or null. It locates the
     * dialog's input field.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void goToRecordReloadsFromThatRecord() throws Exception {
        MainActivity activity = startWith(TestDictionaries.pairs(250));
        shadowOf(activity).clickMenuItem(R.id.action_record);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Go to Specific Record Number", shadowOf(dialog).getTitle().toString());
        EditText input = findEditText(dialog.getWindow().getDecorView());

        // Confirming with an empty input keeps startPosition at 0 and shows the first 100 of the
        // 250 records.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, DictionaryStore.startPosition);
        assertEquals(100, activity.adapter.getCount());

        shadowOf(activity).clickMenuItem(R.id.action_record);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        input = findEditText(dialog.getWindow().getDecorView());
        // Jumping to record 200 of 250 leaves 50 records to show, and the first of them is number
        // 200.
        input.setText("200");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDictionaries.waitFor(() -> activity.adapter.getCount() == 50);
        assertEquals(200, DictionaryStore.startPosition);
        assertEquals(200, item(activity, 0).number);

        shadowOf(activity).clickMenuItem(R.id.action_record);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button dismisses the dialog once the main looper has run its queued work.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rowMenuCopiesAndSharesThePair() throws Exception {
        MainActivity activity = startWith(TestDictionaries.pairs(3));
        // The menu button of row 1 opens a popup. Its click listener is taken from the shadow and
        // called directly for each item.
        View row = activity.adapter.getView(1, null, activity.recordList);
        ((EntryViewHolder) row.getTag()).menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.action_entry_popup_copy));
        // Copy puts word, a newline and meaning on the clipboard and shows a toast. Share starts a
        // chooser that wraps an intent with the same text as EXTRA_TEXT.
        String text = item(activity, 1).word + "\n" + item(activity, 1).meaning;
        assertEquals("Bonjour numero 1 / Hello number 1", TestDictionaries.both(item(activity, 1)));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Stored in clipboard successfully", ShadowToast.getTextOfLatestToast());

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.action_entry_popup_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void permissionResultIsToasted() throws Exception {
        MainActivity activity = start();
        // A granted result for request code 1337 shows the accepted toast. Empty permission and
        // result arrays show the denied toast.
        activity.onRequestPermissionsResult(1337, new String[] {"p"}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("PERMISSION ACCEPTED", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1337, new String[0], new int[0]);
        assertEquals("PERMISSION DENIED", ShadowToast.getTextOfLatestToast());
    }
}
