/*
 * Builds a dictionary on the Robolectric device in the layout the app reads, then makes it the
 * active one. The layout is a folder named by two language codes joined by a dash, holding one
 * text file per language with one line per pair. Each file's index of newline offsets is written
 * through DictionaryStore.writeIndex, and the folder name is committed as the "dics" preference.
 * Tests that start background work use waitFor to pump the main looper until their condition
 * holds. The both helper lets them compare a pair without depending on which side's file was read
 * as the word.
 */
package com.pritetix.pairLang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import data.DictionaryStore;

import model.ListItem;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Dictionaries on the test device, unpacked and indexed as the download leaves them. */
public final class TestDictionaries {
    /**
     * For count 2 this gives {"Hello number 0", "Bonjour numero 0"} and {"Hello number 1",
     * "Bonjour numero 1"}; a count of zero gives an empty array.
     */
    public static String[][] pairs(int count) {
        String[][] pairs = new String[count][];
        for (int i = 0; i < count; i++) {
            pairs[i] = new String[] {"Hello number " + i, "Bonjour numero " + i};
        }
        return pairs;
    }

    /** Writes the folder's two text files with their indexes and makes it the active dictionary. */
    public static File install(Context context, String folder, String[][] pairs) throws IOException {
        // The first external files directory is used, and an existing folder is reused with any
        // files already in it.
        File dir = new File(context.getExternalFilesDirs(null)[0], folder);
        dir.mkdirs();
        // The folder name must contain a dash: "en-fr" gives languages en and fr and the files
        // Test.en-fr.en and Test.en-fr.fr. A name without a dash makes languages[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] languages = folder.split("-");
        for (int side = 0; side < 2; side++) {
            File text = new File(dir, "Test." + folder + "." + languages[side]);
            StringBuilder content = new StringBuilder();
            List<Integer> offsets = new ArrayList<>();
            for (String[] pair : pairs) {
                content.append(pair[side]);
                // The recorded offset is the position of the newline that ends the line, taken
                // before that newline is appended. Pairs "ab" and "c" give content "ab\nc\n" and
                // offsets 2 and 4.
                offsets.add(content.length());
                content.append('\n');
            }
            Files.write(text.toPath(), content.toString().getBytes(StandardCharsets.UTF_8));
            // All offsets are written as index chunk 1; DictionaryStoreTest shows how longer texts
            // are split across chunks 1 and 2.
            DictionaryStore.writeIndex(offsets, text, 1);
        }
        // commit writes synchronously, so DictionaryStore.getActiveDictionary sees the choice as
        // soon as install returns.
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).edit().putString("dics", folder).commit();
        return dir;
    }

    /** The pair's two texts in a fixed order: which text file reads first is up to the file system. */
    public static String both(ListItem item) {
        // compareTo is case-sensitive and lexicographic. For word "Hello" and meaning "Bonjour", B
        // sorts first, giving "Bonjour / Hello" whichever way round they were read. Equal texts
        // give the same string either way.
        return item.word.compareTo(item.meaning) < 0 ? item.word + " / " + item.meaning : item.meaning + " / " + item.word;
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of an idle followed by a 10 ms sleep allow about ten seconds before fail
        // ends the test with an AssertionError. The looper is always idled once before the first
        // check.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("condition not reached");
    }
}
