/*
 * Lists the dictionaries from AppState.listDictionaries in a searchable adapter and filters them
 * as text is typed into the filter box. Tapping a row opens DownloadNowDic with the tapped Entry
 * in the "dictionaryObj" extra.
 */
package com.pritetix.pairLang;

import state.AppState;

import app.entries.SearchableEntryAdapter;
import app.ui.FilterTextWatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import model.Entry;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class DownloadDicsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{
    public SearchableEntryAdapter dictionaryAdapter;
    public ListView listView;

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {


        // position counts rows in visibleEntries, the list now shown, so after filtering it still
        // picks the entry that was tapped and not one from the full list.
        Entry selectedDictionary =  dictionaryAdapter.visibleEntries.get(position);
        Intent intent = new Intent(this, DownloadNowDic.class);
        // The key must match the one DownloadNowDic reads with getSerializableExtra.
        intent.putExtra("dictionaryObj",selectedDictionary);
        startActivity(intent);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_downloadd_dics);
        listView = (ListView)findViewById(R.id.listViewDictionary);

        ArrayList<Entry> dictionaries =  AppState.listDictionaries(this);
        dictionaryAdapter= new SearchableEntryAdapter(this,dictionaries);
        listView.setAdapter(dictionaryAdapter);
        listView.setOnItemClickListener(this);

        EditText searchInput = (EditText)findViewById(R.id.filterInput);

        searchInput.addTextChangedListener(new FilterTextWatcher(this));


    }
}
