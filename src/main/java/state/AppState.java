/*
 * Shared static state, plus the lookups behind the dictionary screens. The shipped catalogue is
 * parsed from a raw resource and the device is scanned for dictionary folders, each described by
 * its catalogue entry. A dictionary's pair count is taken from its index files.
 * DictionaryStore.getActiveDictionary relies on loadEntries.
 */
package state;

import ads.mediation.CacheFileFilter;
import ads.mediation.InterstitialAdManager;

import android.content.Context;

import com.pritetix.pairLang.R;

import data.DictionaryStore;

import model.Entry;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AppState {
    public static InterstitialAdManager adManager;
    public static int recordNumber;
    public static boolean restartRequested;

    /**
     * The number of sentence pairs, counted from the index of the dictionary's first text file.
     */
    public static int countPairs(Context context, Entry entry) {
        // No dictionary and no text files both count as zero pairs.
        if (entry == null) return 0;
        File[] texts = DictionaryStore.textFiles(context, entry);
        return texts == null ? 0 : DictionaryStore.countLines(texts[0]);
    }

    /**
     * The catalogue shipped with the app (res/raw/dictionaries): one dictionary a line, its four
     * values separated by tabs.
     */
    public static ArrayList<Entry> listDictionaries(Context context) {
        ArrayList<Entry> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.dictionaries), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty values. A line whose last value is empty therefore
                // has fewer than four values and is skipped, like any malformed line.
                String[] values = line.split("\t");
                if (values.length == 4) {
                    entries.add(new Entry(values[0], values[1], values[2], values[3]));
                }
            }
        } catch (IOException e) {
            // A read error keeps the entries parsed so far.
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * The dictionaries on the device: each folder of the external files dirs that holds the two
     * text files, described by its catalogue entry where there is one.
     */
    public static ArrayList<Entry> loadEntries(Context context) {
        ArrayList<Entry> catalogue = listDictionaries(context);
        ArrayList<Entry> entries = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(null)) {
            // getExternalFilesDirs can hold null for a storage that is not available; such dirs,
            // and unreadable ones, are skipped.
            File[] folders = dir == null ? null : dir.listFiles(File::isDirectory);
            if (folders == null) continue;
            for (File folder : folders) {
                String[] texts = folder.list(new CacheFileFilter(2));
                // A folder needs at least two matching text files to count as a dictionary.
                if (texts == null || texts.length < 2) continue;
                // Without a catalogue entry, the folder name fills both word and extra. For a
                // folder en-fr, getFolderName gives en-fr again, so getActiveDictionary can still
                // match it.
                Entry found = new Entry(folder.getName(), "", "", folder.getName());
                for (Entry entry : catalogue) {
                    // The loop does not stop at a match, so the last matching catalogue entry
                    // wins.
                    if (entry.getFolderName().equals(folder.getName())) found = entry;
                }
                entries.add(found);
            }
        }
        return entries;
    }
}
