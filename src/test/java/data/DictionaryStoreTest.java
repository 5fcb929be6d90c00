/*
 * Checks how DictionaryStore finds the active dictionary from the stored choice and its folder,
 * and how it reads items by line number through the chunked newline index. The first test rewrites
 * an installed dictionary's text files so their line count runs past one index chunk. It then
 * reads on both sides of the chunk border and one line past the end. The second test checks that
 * no dictionary is active when no choice is stored or when the chosen folder is empty.
 */
package data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pritetix.pairLang.TestDictionaries;

import model.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryStoreTest {
    @Test
    public void readsAcrossAnIndexChunkAndStopsAtTheEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The one-pair install only provides the folder, the preference and the file names; the
        // file contents are replaced below.
        TestDictionaries.install(context, "de-en", new String[][] {{"x", "y"}});
        Entry entry = DictionaryStore.getActiveDictionary(context);
        File[] texts = DictionaryStore.textFiles(context, entry);
        for (File text : texts) {
            // 1,000,002 lines "0" ... make the newline offsets cross from chunk 1 into chunk 2
            int lines = DictionaryStore.CHUNK_SIZE + 2;
            byte[] content = new byte[lines * 2];
            List<Integer> first = new ArrayList<>();
            List<Integer> second = new ArrayList<>();
            for (int i = 0; i < lines; i++) {
                // The digit is i mod 10. The asserts expect line CHUNK_SIZE-1 to read 9 and line
                // CHUNK_SIZE to read 0, so they hold only while CHUNK_SIZE is a multiple of ten.
                content[2 * i] = (byte) ('0' + i % 10);
                content[2 * i + 1] = '\n';
                (i < DictionaryStore.CHUNK_SIZE ? first : second).add(2 * i + 1);
            }
            Files.write(text.toPath(), content);
            // The first CHUNK_SIZE offsets go to index chunk 1 and the last two to chunk 2.
            DictionaryStore.writeIndex(first, text, 1);
            DictionaryStore.writeIndex(second, text, 2);
        }
        assertEquals(DictionaryStore.CHUNK_SIZE + 2, DictionaryStore.countLines(texts[0]));
        // Both sides' files are written alike, so word and meaning hold the same text here, and
        // the asserts may check either.
        assertEquals("9", DictionaryStore.readItem(context, entry, DictionaryStore.CHUNK_SIZE - 1).word);
        assertEquals("0", DictionaryStore.readItem(context, entry, DictionaryStore.CHUNK_SIZE).meaning);
        assertEquals("1", DictionaryStore.readItem(context, entry, DictionaryStore.CHUNK_SIZE + 1).word);
        // CHUNK_SIZE+2 is one past the last line; reading there gives an empty word rather than an
        // exception.
        assertEquals("", DictionaryStore.readItem(context, entry, DictionaryStore.CHUNK_SIZE + 2).word);
    }

    @Test
    public void noActiveDictionaryWithoutChoiceOrFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The result is null while no dics choice is stored.
        assertEquals(null, DictionaryStore.getActiveDictionary(context));
        File dir = TestDictionaries.install(context, "en-it", TestDictionaries.pairs(2));
        assertEquals("en-it", DictionaryStore.getActiveDictionary(context).getFolderName());
        // The entry's word spells out the folder's language codes, so en-it becomes
        // English-Italian.
        assertEquals("English-Italian", DictionaryStore.getActiveDictionary(context).word);
        // Emptying the folder is enough to make the lookup return null again, even though the
        // preference still names en-it.
        for (File file : dir.listFiles()) file.delete();
        assertEquals(null, DictionaryStore.getActiveDictionary(context));
    }
}
