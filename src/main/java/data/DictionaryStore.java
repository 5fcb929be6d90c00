/*
 * Serves the numbered sentence pairs of the dictionary chosen in preferences. The folder named by
 * "dics" is found among the device's dictionaries, its two text files are located, and pair n is
 * read as line n of each. Lines are found through the index files, so reading a pair never scans
 * the text; writeIndex makes those indexes and countLines sums them.
 */
package data;

import ads.mediation.CacheFileFilter;

import android.content.Context;

import androidx.preference.PreferenceManager;

import model.Entry;
import model.ListItem;

import state.AppState;

import java.io.DataOutputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the sentence pairs of the active dictionary. Each text file has an index beside it: the
 * offsets of its newlines, 1,000,000 to a chunk file, each offset a 4-byte int.
 */
public class DictionaryStore {
    /**
     * Newline n lies in chunk n / 1000000 + 1, at byte (n % 1000000) * 4. For example, n =
     * 1,500,000 gives chunk 2, byte 2,000,000.
     */
    public static final int CHUNK_SIZE = 1000000;

    /** The number of the first pair that the main list loads. */
    public static int startPosition = 0;

    /** The dictionary on the device that "dics" names, or null. */
    public static Entry getActiveDictionary(Context context) {
        // Reads "dics" from the default preferences file; an unset key means no dictionary is
        // active.
        String folder = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getString("dics", null);
        if (folder == null) return null;
        // The first dictionary whose folder name matches wins.
        for (Entry entry : AppState.loadEntries(context)) {
            if (entry.getFolderName().equals(folder)) return entry;
        }
        return null;
    }

    /** The two text files of the dictionary, in the order the search reads them, or null. */
    public static File[] textFiles(Context context, Entry entry) {
        File[] found = null;
        // Every external files dir is tried and a later match replaces an earlier one, so the last
        // dir holding at least two matching files is used. Only the first two of its files are
        // read.
        for (File dir : context.getExternalFilesDirs(null)) {
            File[] texts = new File(dir, entry.getFolderName()).listFiles(new CacheFileFilter(2));
            if (texts != null && texts.length >= 2) found = texts;
        }
        return found;
    }

    /** Pair n (from 0); past the end both texts are empty. */
    public static ListItem readItem(Context context, Entry entry, int n) {
        File[] texts = textFiles(context, entry);
        // Missing files give a pair with two empty texts rather than an error.
        if (texts == null) return new ListItem(n, "", "");
        return new ListItem(n, readLine(texts[0], n), readLine(texts[1], n));
    }

    /** Writes one chunk of newline offsets beside the text file. */
    public static void writeIndex(List<Integer> offsets, File textFile, int chunk) throws IOException {
        // Each offset is written as a big-endian 4-byte int, the form RandomAccessFile.readInt
        // reads back. An existing chunk file is overwritten. Chunks are counted from 1, as
        // countLines and newlineOffset expect.
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(indexFile(textFile, chunk))))) {
            for (int offset : offsets) {
                out.writeInt(offset);
            }
        }
    }

    public static int countLines(File textFile) {
        long count = 0;
        // Counts chunks 1, 2, and so on until one is missing, so a gap ends the count. For
        // example, chunks of 4,000,000 and 800 bytes give 1,000,200 lines.
        for (int chunk = 1; indexFile(textFile, chunk).exists(); chunk++) {
            count += indexFile(textFile, chunk).length() / 4;
        }
        return (int) count;
    }

    static File indexFile(File textFile, int chunk) {
        // For words.txt, chunk 2 is words.txt.2.idx.
        return new File(textFile.getPath() + "." + chunk + ".idx");
    }

    /** The offset of newline n, or -1 past the end of the index. */
    static int newlineOffset(File textFile, int n) throws IOException {
        File index = indexFile(textFile, n / CHUNK_SIZE + 1);
        long at = (long) (n % CHUNK_SIZE) * 4;
        // A missing chunk, or one too short to hold entry n, means n is past the last newline.
        if (!index.exists() || at + 4 > index.length()) return -1;
        try (RandomAccessFile raf = new RandomAccessFile(index, "r")) {
            raf.seek(at);
            return raf.readInt();
        }
    }

    static String readLine(File textFile, int n) {
        try {
            int end = newlineOffset(textFile, n);
            if (n < 0 || end < 0) return "";
            int start = n == 0 ? 0 : newlineOffset(textFile, n - 1) + 1;
            byte[] bytes = new byte[end - start];
            try (RandomAccessFile raf = new RandomAccessFile(textFile, "r")) {
                raf.seek(start);
                raf.readFully(bytes);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
