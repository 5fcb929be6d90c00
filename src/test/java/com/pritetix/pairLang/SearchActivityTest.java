/*
 * Tests the search screen over an installed 120-pair dictionary. It covers case-insensitive
 * matching in either text with the match highlighted, pages of fifty results loaded by scrolling,
 * and a toast when no dictionary exists. Both helpers treat loadingView turning GONE as the end of
 * a load, so assertions only run after results have arrived.
 */
package com.pritetix.pairLang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import app.entries.EntryViewHolder;

import model.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity openSearch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Types the query, presses the search button, and polls until the loading view is hidden.
     */
    private static void search(SearchActivity activity, String query) throws InterruptedException {
        activity.searchInput.setText(query);
        activity.findViewById(R.id.search).performClick();
        TestDictionaries.waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
    }

    /**
     * Reports all count rows as visible starting from the first, which puts the end of the list in
     * view. The call goes through the private listener field, so the next page loads.
     */
    private static void scrollToEnd(SearchActivity activity) throws InterruptedException {
        int count = activity.resultAdapter.getCount();
        AbsListView.OnScrollListener paging = ReflectionHelpers.getField(activity.resultList, "mOnScrollListener");
        paging.onScroll(activity.resultList, 0, count, count);
        TestDictionaries.waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
    }

    private static ListItem result(SearchActivity activity, int position) {
        return (ListItem) activity.resultAdapter.getItem(position);
    }

    @Test
    public void searchFindsEitherTextIgnoringCaseAndHighlights() throws Exception {
        TestDictionaries.install(RuntimeEnvironment.getApplication(), "en-fr", TestDictionaries.pairs(120));
        SearchActivity activity = openSearch();
        // The query has surrounding spaces and upper case, yet 31 records match, including record
        // 1, which ends in "numero 1". So the spaces are dropped and case is ignored.
        search(activity, " NUMERO 1 ");
        // 1, 10..19 and 100..119 hold "numero 1" in their second text only
        assertEquals(31, activity.resultAdapter.getCount());
        // Results come in record order: index 0 is record 1 and index 30 is record 119.
        assertEquals(1, result(activity, 0).number);
        assertEquals(119, result(activity, 30).number);
        View row = activity.resultAdapter.getView(0, null, activity.resultList);
        EntryViewHolder holder = (EntryViewHolder) row.getTag();
        // The French side may be in either view, so the test picks the one holding "numero". The
        // red span must cover exactly "numero 1", without the query's spaces.
        TextView french = holder.meaningView.getText().toString().contains("numero") ? holder.meaningView : holder.wordView;
        Spanned meaning = (Spanned) french.getText();
        assertEquals("Bonjour numero 1", meaning.toString());
        ForegroundColorSpan red = meaning.getSpans(0, meaning.length(), ForegroundColorSpan.class)[0];
        assertEquals("numero 1", meaning.subSequence(meaning.getSpanStart(red), meaning.getSpanEnd(red)).toString());
    }

    @Test
    public void eachCallFindsFiftyAndTheNextGoesOnFromThere() throws Exception {
        TestDictionaries.install(RuntimeEnvironment.getApplication(), "en-fr", TestDictionaries.pairs(120));
        SearchActivity activity = openSearch();
        // "hello" matches all 120 records. Each load adds fifty, giving 50, then 100, then the
        // last 20 for 120, and index n holds record n.
        search(activity, "hello");
        assertEquals(50, activity.resultAdapter.getCount());
        scrollToEnd(activity);
        assertEquals(100, activity.resultAdapter.getCount());
        assertEquals(50, result(activity, 50).number);
        scrollToEnd(activity);
        assertEquals(120, activity.resultAdapter.getCount());
        assertEquals(119, result(activity, 119).number);

        // An empty query matches every record and starts over with a new first page of fifty,
        // beginning at record 0.
        search(activity, "");
        assertEquals(50, activity.resultAdapter.getCount());
        assertEquals(0, result(activity, 0).number);
    }

    @Test
    public void noDictionaryIsToasted() throws Exception {
        // No dictionary is installed, so a search shows a toast starting "No Dictionary
        // downloaded" and adds no results.
        SearchActivity activity = openSearch();
        activity.searchInput.setText("hello");
        activity.findViewById(R.id.search).performClick();
        TestDictionaries.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Dictionary downloaded"));
        assertEquals(0, activity.resultAdapter.getCount());
    }
}
