/*
 * Shows the download screen for one dictionary. It reads the Entry passed in the "dictionaryObj"
 * extra, shows its word as the title and keeps the screen on while it is open. The action button
 * goes to ActionClickListener with code 2, and updateProgress moves the progress bar.
 */
package com.pritetix.pairLang;

import actions.ActionClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import model.Entry;

import androidx.appcompat.app.AppCompatActivity;

public class DownloadNowDic extends AppCompatActivity  {
    public Button actionButton;
    public ProgressBar progressBar;
    public TextView titleView;
    public TextView statusView;
    public Entry dictionary;
    public Thread downloadThread;

    public void updateProgress(int progress){
        // The value goes straight to the bar, so it has to lie within the bar's range.
        progressBar.setProgress(progress);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_now_dic);

        // keep the screen on during download
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        titleView = (TextView)findViewById(R.id.dictionary_name);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);

        actionButton = (Button) findViewById(R.id.buttonAction);
        actionButton.setOnClickListener(new ActionClickListener(this,2));

        statusView = (TextView) findViewById(R.id.download_indicator);

        Intent intent = getIntent();
        // The activity needs this extra: without it dictionary is null and the next line throws
        // NullPointerException.
        dictionary =(Entry)intent.getSerializableExtra("dictionaryObj");

        titleView.setText(dictionary.word);
    }
}
