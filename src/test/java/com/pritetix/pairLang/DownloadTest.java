/*
 * Exercises the dictionary catalogue and the download screen against an in-process HTTP server
 * from the JDK's com.sun.net.httpserver package, which serves byte arrays held in memory. A test
 * registers an archive under a path in served, then builds DownloadNowDic with an Entry whose
 * address points at that path. It presses the action button and joins the download thread before
 * checking the status text, the files left under the external files directory and the "dics"
 * preference. Archives are built in memory, so each case sets its own entry names, including one
 * whose name climbs out of the folder with "../".
 */
package com.pritetix.pairLang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import app.entries.SearchableEntryAdapter;

import model.Entry;
import model.ListItem;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Keys are request paths such as "/en-fr.txt.zip". The handler looks the path up on every
     * request, so download() stores the body before the screen fetches it.
     */
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer server;

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free port, which download() reads back through
        // getAddress() to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // a path under /chunked is sent with no content length
            exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().startsWith("/chunked/") ? 0 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // stop(0) closes the server at once, without waiting for exchanges still running.
        server.stop(0);
    }

    /**
     * Arguments alternate entry name and text. For example, zip("a", "x", "b", "y") writes entries
     * a and b holding the UTF-8 bytes of "x" and "y". The argument count must be even, or
     * namesAndTexts[i + 1] runs past the end.
     */
    private static byte[] zip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * lines("Hello ", 3) returns "Hello 0\nHello 1\nHello 2\n", one numbered line per record.
     */
    private static String lines(String prefix, int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) text.append(prefix).append(i).append('\n');
        return text.toString();
    }

    /**
     * file may contain a slash, as in "chunked/de-en.txt.zip", and the same string becomes both
     * the served path and the URL. The join waits up to 20 seconds for the download thread.
     */
    private DownloadNowDic download(String file, byte[] archive) throws Exception {
        served.put("/" + file, archive);
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file;
        // The Entry travels as the "dictionaryObj" extra. The screen's title must show its first
        // text, and its address is the local URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadNowDic.class)
                .putExtra("dictionaryObj", new Entry("English-French", "en-fr", "test corpus", address));
        DownloadNowDic screen = Robolectric.buildActivity(DownloadNowDic.class, intent).setup().get();
        assertEquals("English-French", screen.titleView.getText().toString());
        screen.actionButton.performClick();
        screen.downloadThread.join(20000);
        TestDictionaries.waitFor(() -> true);
        return screen;
    }

    /**
     * Depth-first search that returns the first Button whose text equals text exactly, or null
     * when there is none. It is used to press a dialog button by its label.
     */
    private static View child(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = child(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void catalogueListsFiltersAndOpensADictionary() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu item opens a dialog whose "Browse dictionaries" button starts
        // DownloadDicsActivity. That start is only recorded as the next intent, so the list
        // activity is built separately afterwards.
        shadowOf(main).clickMenuItem(R.id.action_dics_download);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Download dictionaries", shadowOf(dialog).getTitle().toString());
        child(dialog.getWindow().getDecorView(), "Browse dictionaries").performClick();
        assertEquals(DownloadDicsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        DownloadDicsActivity list = Robolectric.buildActivity(DownloadDicsActivity.class).setup().get();
        // The catalogue holds six entries, and each entry's extra is a relative "download.php?f="
        // path rather than a full URL.
        assertEquals(6, list.dictionaryAdapter.getCount());
        assertTrue(((Entry) list.dictionaryAdapter.getItem(0)).extra.startsWith("download.php?f="));
        EditText filter = list.findViewById(R.id.filterInput);
        // name start, code start, the part after the name's hyphen, the part after the code's hyphen
        String[][] cases = {{"ar", "Arabic-English"}, {"DE", "English-German"}, {"ital", "English-Italian"}, {"es", "English-Spanish"}};
        for (String[] c : cases) {
            filter.setText(c[0]);
            // Adapter filtering publishes its result asynchronously, so the test polls until
            // exactly one entry remains before reading it.
            TestDictionaries.waitFor(() -> list.dictionaryAdapter.getCount() == 1);
            assertEquals(c[1], ((Entry) list.dictionaryAdapter.getItem(0)).word);
        }
        // Clearing the filter text brings back all six entries.
        filter.setText("");
        TestDictionaries.waitFor(() -> list.dictionaryAdapter.getCount() == 6);
        // an entry with no hyphen in its name or code
        SearchableEntryAdapter plain = new SearchableEntryAdapter(list, new ArrayList<>(Arrays.asList(new Entry("Esperanto", "eo", "", ""))));
        // "x" matches nothing. The entry without hyphens must filter down to zero without error.
        plain.getFilter().filter("x");
        TestDictionaries.waitFor(() -> plain.getCount() == 0);

        // "fr" leaves one entry. Clicking position 0 must start DownloadNowDic, carrying that
        // Entry, whose folder name is "en-fr".
        filter.setText("fr");
        TestDictionaries.waitFor(() -> list.dictionaryAdapter.getCount() == 1);
        list.listView.performItemClick(null, 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(DownloadNowDic.class.getName(), opened.getComponent().getClassName());
        assertEquals("en-fr", ((Entry) opened.getSerializableExtra("dictionaryObj")).getFolderName());
    }

    @Test
    public void downloadUnpacksIndexesAndMakesItActive() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two 300-line language files, an .ids file, and an entry whose name climbs out of the
        // target folder with "../".
        DownloadNowDic screen = download("en-fr.txt.zip", zip(
                "Test.en-fr.en", lines("Hello ", 300), "Test.en-fr.fr", lines("Bonjour ", 300),
                "Test.en-fr.ids", "ids\n", "../outside.en-fr.en", "x\n"));
        assertEquals("All proccess are completed successfully", screen.statusView.getText().toString());
        assertFalse(screen.actionButton.isEnabled());
        File dir = new File(context.getExternalFilesDirs(null)[0], "en-fr");
        String[] names = dir.list();
        Arrays.sort(names);
        // Only the two language files and one .1.idx index for each remain. The .ids file is gone,
        // the "../" entry was not written beside the folder, and the downloaded zip was deleted.
        assertEquals("[Test.en-fr.en, Test.en-fr.en.1.idx, Test.en-fr.fr, Test.en-fr.fr.1.idx]", Arrays.toString(names));
        assertFalse(new File(dir.getParentFile(), "outside.en-fr.en").exists());
        assertFalse(new File(dir.getParentFile(), "en-fr.txt.zip").exists());
        // A finished download stores the folder name under "dics" in the default shared
        // preferences. A fresh MainActivity then reads from it and fills its adapter to 100 items.
        assertEquals("en-fr", context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).getString("dics", null));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDictionaries.waitFor(() -> main.adapter.getCount() == 100);
        ListItem first = (ListItem) main.adapter.getItem(0);
        // Either order of the two sides is accepted, as long as both texts of record 0 appear.
        assertTrue(first.word + first.meaning, (first.word + first.meaning).matches("Hello 0Bonjour 0|Bonjour 0Hello 0"));

        // This path starts with /chunked/, so the archive arrives without a content length and
        // must still unpack.
        DownloadNowDic chunked = download("chunked/de-en.txt.zip", zip("Test.de-en.de", "Hallo\n", "Test.de-en.en", "Hello\n"));
        assertEquals("All proccess are completed successfully", chunked.statusView.getText().toString());
    }

    @Test
    public void eachErrorShowsItsStatus() throws Exception {
        // Bytes that are not a zip give the download error status, and the button text returns to
        // "Download".
        DownloadNowDic broken = download("en-fr.txt.zip", "not an archive".getBytes("UTF-8"));
        assertEquals("Download Error.. Try again later", broken.statusView.getText().toString());
        assertEquals("Download", broken.actionButton.getText().toString());

        // A valid archive that holds only an .ids file has nothing to index, so the indexing error
        // is shown.
        DownloadNowDic empty = download("en-fr.txt.zip", zip("Test.en-fr.ids", "ids\n"));
        assertEquals("Error on indexing Dictionary files", empty.statusView.getText().toString());
    }
}
