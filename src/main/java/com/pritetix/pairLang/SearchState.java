/*
 * Carries a search from page to page. The two readers stay open between pages, so whoever ends the
 * search owns closing them.
 */
package com.pritetix.pairLang;

import java.io.BufferedReader;

/**
 * The paging state of one search: the number of the next line pair, the query, and the readers of
 * the dictionary's two text files, which later pages go on reading.
 */
public class SearchState {
    public int lineNumber;
    public String query;
    public BufferedReader firstReader;
    public BufferedReader secondReader;
}
