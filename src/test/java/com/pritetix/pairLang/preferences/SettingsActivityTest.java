/*
 * Drives the settings screen under Robolectric. The tests cover the dictionary list built from
 * folders in external storage, the font-size number picker with its bounds, OK and Cancel, a
 * picked value surviving recreation, and the checks on the root key given to onCreatePreferences.
 * Every test starts with open, which stores the controller that fontDialog and pickFont rely on,
 * so open must run first. Results are read back from the same default SharedPreferences file the
 * screen writes.
 */
package com.pritetix.pairLang.preferences;

import static org.junit.Assert.*;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import androidx.preference.ListPreference;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The default preferences file is opened directly, so the assertions see exactly what the
     * settings screen committed.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    /**
     * Set by open and read by fontDialog and pickFont; in fontSizeRules, recreate replaces the
     * activity it holds.
     */
    private ActivityController<SettingsActivity> controller;

    private SettingsActivity.SettingsFragment open() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Idling runs whatever setup posted, such as pending fragment work, before the settings
        // fragment is looked up in its R.id.settings container.
        ShadowLooper.idleMainLooper();
        return (SettingsActivity.SettingsFragment) controller.get().getFragmentManager()
                .findFragmentById(com.pritetix.pairLang.R.id.settings);
    }

    private NumberPickerPreference.NumberPickerDialog fontDialog() {
        ShadowLooper.idleMainLooper();
        // The dialog fragment is found by its tag; null means no font dialog is showing, which
        // choosesDictionaryAndFontSize checks after pressing OK.
        return (NumberPickerPreference.NumberPickerDialog) controller.get().getFragmentManager()
                .findFragmentByTag("NumberPickerPreferenceDialogFragment");
    }

    private NumberPickerPreference.NumberPickerDialog pickFont(SettingsActivity.SettingsFragment fragment, int value) {
        // In the preference list, position 1 is the font-size row and position 0 the dictionary
        // row; clicking a row opens its dialog.
        fragment.list.performItemClick(null, 1, 1);
        NumberPickerPreference.NumberPickerDialog dialog = fontDialog();
        // Only the picker widget moves here. Nothing is stored until a dialog button is pressed,
        // which each caller does or deliberately skips.
        dialog.numberPicker.setValue(value);
        return dialog;
    }

    @Test
    public void choosesDictionaryAndFontSize() throws Exception {
        // A single folder en-fr holding x.en-fr.en and x.en-fr.fr is enough for the list to offer
        // exactly one entry value, en-fr.
        File folder = new File(context.getExternalFilesDirs(null)[0], "en-fr");
        folder.mkdirs();
        Files.writeString(new File(folder, "x.en-fr.en").toPath(), "Hello\n");
        Files.writeString(new File(folder, "x.en-fr.fr").toPath(), "Bonjour\n");
        SettingsActivity.SettingsFragment fragment = open();
        ActionBar bar = controller.get().getActionBar();
        // Only the Up flag bit is compared, so other display options may be set as well.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        ListPreference dics = (ListPreference) fragment.mPreferenceManager.mPreferenceScreen.findPreference("dics");
        assertArrayEquals(new CharSequence[] {"en-fr"}, dics.mEntryValues);
        fragment.list.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // The dictionary choice shows as a platform AlertDialog. Clicking its first item stores
        // en-fr, after which the summary shows the matching entry label.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        org.robolectric.Shadows.shadowOf(choice).clickOnItem(0);
        assertEquals("en-fr", prefs.getString("dics", null));
        assertEquals(dics.entries[0].toString(), dics.getSummary().toString());

        NumberPickerPreference font = (NumberPickerPreference) fragment.mPreferenceManager.mPreferenceScreen.findPreference("font_size");
        // The row view is built straight from the adapter, so its title and summary can be read
        // without layout. 15 sp is what shows while no font_size is stored.
        View row = fragment.list.getAdapter().getView(1, null, fragment.list);
        assertEquals("Font size", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("15 sp", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        NumberPickerPreference.NumberPickerDialog dialog = pickFont(fragment, 22);
        ((AlertDialog) dialog.mDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handling and the dialog's dismissal finish before the stored
        // value and the dialog lookup are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(22, prefs.getInt("font_size", 0));
        assertEquals("22 sp", font.getSummary().toString());
        assertNull(fontDialog());
    }

    @Test
    public void fontSizeRules() {
        // A stored 30 is committed before the screen opens, so the preference must load it rather
        // than show 15.
        prefs.edit().putInt("font_size", 30).commit();
        SettingsActivity.SettingsFragment fragment = open();
        NumberPickerPreference font = (NumberPickerPreference) fragment.mPreferenceManager.mPreferenceScreen.findPreference("font_size");
        assertEquals(30, font.value);
        assertEquals("30 sp", font.getSummary().toString());
        assertEquals(40, font.maxValue);
        assertEquals(10, font.minValue);

        // Cancel keeps the stored value
        NumberPickerPreference.NumberPickerDialog dialog = pickFont(fragment, 12);
        ((AlertDialog) dialog.mDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(30, prefs.getInt("font_size", 0));
        assertEquals("30 sp", font.getSummary().toString());

        // the picked value outlives a recreate
        dialog = pickFont(fragment, 12);
        // recreate rebuilds the activity and its fragments. The new dialog fragment must come back
        // with the unsaved pick of 12, both in pickedValue and on its picker.
        controller.recreate();
        dialog = fontDialog();
        assertEquals(12, dialog.pickedValue);
        assertEquals(12, dialog.numberPicker.getValue());
    }

    @Test
    public void rootKeyMustNameAScreen() {
        SettingsActivity.SettingsFragment fragment = open();
        // A key that names a plain preference such as font_size, or no preference at all, is
        // rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> fragment.onCreatePreferences("font_size"));
        assertThrows(IllegalArgumentException.class, () -> fragment.onCreatePreferences("missing"));
        // A fragment that was never attached or created has no preference manager, so even a null
        // key, meaning the whole screen, fails with this message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new SettingsActivity.SettingsFragment().onCreatePreferences(null));
        assertEquals("This should be called after super.onCreate.", e.getMessage());
    }
}
