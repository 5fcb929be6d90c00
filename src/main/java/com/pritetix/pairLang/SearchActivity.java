/*
 * Runs the search screen. The search button clears the results, hides the keyboard, resets
 * SearchState and calls startSearch, which runs BackgroundTask with code 19 on a new thread kept
 * in searchThread. A thread still running from an earlier search, or when leaving with back, is
 * interrupted. Each search also shows an ad through AppState.adManager.
 */
package com.pritetix.pairLang;

import app.task.BackgroundTask;

import state.AppState;

import app.ui.PagingScrollListener;

import app.entries.EntryListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText searchInput;
    public EntryListAdapter resultAdapter;
    public ListView resultList;
    public TextView loadingView;
    public Thread searchThread;
    public int resultCount;
    public boolean searchRunning;
    public SearchState searchState;

    public void startSearch(){
        AppState.adManager.showAd();


        // interrupt only asks the old thread to stop. It ends early only if the task checks for
        // interruption, so two tasks can briefly run at the same time.
        if (searchThread != null && searchThread.isAlive())
        {
            searchThread.interrupt();
        }

        BackgroundTask task = new BackgroundTask(this,19);
        searchThread = new Thread(task);
        loadingView.setVisibility(View.VISIBLE);
        searchThread.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search) {
            resultList.setSelection(0);
            resultAdapter.clear();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            // With nothing focused a new View is used, so getWindowToken can be called without a
            // null check.
            if (view == null) {
                view =  new View(this);
            }

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // The field is replaced before startSearch, so the new task starts only after it holds
            // the fresh state.
            searchState = new SearchState();
            startSearch();
            resultList.setSelection(0);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        if(searchThread != null && searchThread.isAlive()){
            searchThread.interrupt();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        resultList = (ListView) findViewById(R.id.listView);
        loadingView = (TextView)findViewById(R.id.loadeding);
        Button searchButton = (Button) findViewById(R.id.search);
        searchButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.searchInput);

        getPreferences(Context.MODE_PRIVATE);
        resultAdapter = new EntryListAdapter(this, new ArrayList<>());
        resultList.setAdapter(resultAdapter);
        resultList.setOnScrollListener(new PagingScrollListener(this,1));

        // Created here as well, so searchState is never null before the first search.
        searchState = new SearchState();
    }
}
