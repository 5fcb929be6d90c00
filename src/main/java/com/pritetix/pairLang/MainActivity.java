/*
 * Runs the main screen. onCreate sets up ads, restores the record number, attaches an empty entry
 * list with a paging scroll listener, prepares the hidden "no dictionary" message and starts the
 * background load. State is shared through AppState: adManager is created here and later used by
 * the game and search screens, recordNumber comes from saved preferences, and restartRequested is
 * set before opening settings so onRestart relaunches this activity on return. onResume recreates
 * the activity when the font size preference no longer matches the adapter. Menu items lead to
 * search, settings, the card game, a download choice dialog and a go-to-record dialog.
 */
package com.pritetix.pairLang;

import app.task.BackgroundTask;

import state.AppState;

import androidx.preference.PreferenceManager;

import app.ui.AdsInitListener;
import app.ui.PagingScrollListener;
import app.ui.SettingsClickSpan;

import app.entries.EntryListAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ads.mediation.InterstitialAdManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pritetix.pairLang.preferences.SettingsActivity;

import dialogs.ChoiceDialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;

import app.main.MainCallbacks;

import prompts.CancelListener;
import prompts.OkListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    public ListView recordList;
    public EntryListAdapter adapter;
    public SharedPreferences preferences;
    public boolean loaded;
    public TextView loadingView;
    public TextView noDictionaryView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new AdsInitListener());
        InterstitialAdManager adManager = new InterstitialAdManager();
        adManager.holder = this;
        adManager.loadNewAd();
        // The card game and search screens call AppState.adManager.showAd, so this must run before
        // either of them opens.
        AppState.adManager = adManager;

        setContentView(R.layout.activity_main);
        recordList = (ListView) findViewById(R.id.listView);
        loadingView = (TextView)findViewById(R.id.loadeding);
        // These are activity-private preferences, a separate file from the default one read in
        // onResume.
        preferences = getPreferences(Context.MODE_PRIVATE);
        // A saved value below 300 is raised to 300: a stored 120 becomes 300 and 500 is kept, and
        // with nothing saved the default is 300.
        AppState.recordNumber = preferences.getInt("SAVED_RECORD_NUMER", 300);
        if (AppState.recordNumber < 300) AppState.recordNumber = 300;

        adapter = new EntryListAdapter(MainActivity.this,new ArrayList<>());
        recordList.setAdapter(adapter);
        // Mode 0 is passed here; SearchActivity passes 1 to the same listener class.
        recordList.setOnScrollListener(new PagingScrollListener(this,0));

        noDictionaryView = (TextView) findViewById(R.id.no_dictionary);
        noDictionaryView.setText(Html.fromHtml("<a href='http://www.google.com'> No Dictionary loaded, go to Setting or click here to download dictionaries </a>"));
        // LinkMovementMethod lets the text view pass taps on to its click spans.
        noDictionaryView.setMovementMethod(LinkMovementMethod.getInstance());

        // replace the URL spans with in-app click spans
        TextView linkView = noDictionaryView;
        Spanned text = (Spanned) linkView.getText();
        MainCallbacks clickHandler = new MainCallbacks(this,14);
        SpannableString spannable = new SpannableString(text);
        // Each URL span from the HTML is replaced by a SettingsClickSpan over the same start, end
        // and flags. All of them share one MainCallbacks with code 14, so tapping the text calls
        // back into the app instead of opening the URL.
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int spanStart = spannable.getSpanStart(span);
            int spanEnd = spannable.getSpanEnd(span);
            int spanFlags = spannable.getSpanFlags(span);
            spannable.removeSpan(span);
            span.getURL();
            SettingsClickSpan clickSpan = new SettingsClickSpan();
            clickSpan.host = clickHandler;
            spannable.setSpan(clickSpan, spanStart, spanEnd, spanFlags);
        }
        linkView.setText(spannable);
        noDictionaryView.setVisibility(View.GONE);

        startLoading();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        if (item.getItemId() == R.id.action_search) {
            intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_change_dict) {
            // Set before opening settings so onRestart relaunches this activity when the user
            // comes back.
            AppState.restartRequested = true;
            intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_games) {
            intent = new Intent(this, CardsGameActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_dics_download) {
                ChoiceDialog choiceDialog=new ChoiceDialog(MainActivity.this);
                // ChoiceDialog keeps the calling activity in a static field.
                ChoiceDialog.activityCalled=this;
                choiceDialog.setTitle(R.string.download_dictionaries_title);
                choiceDialog.show();

        }else if (item.getItemId() == R.id.action_record) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            // The dialog is set up by writing to the builder's parameter object directly.
            AlertController.AlertParams params = dialogBuilder.P;
            params.mTitle = "Go to Specific Record Number";

            EditText input = new EditText(this);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setRawInputType(Configuration.KEYBOARD_12KEY);
            params.mView = input;
            params.mPositiveButtonText = "OK";
            params.mPositiveButtonListener = new OkListener(this,input);
            params.mNegativeButtonText = "Cancel";
            params.mNegativeButtonListener = new CancelListener(1);

            dialogBuilder.create().show();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRestart() {
        super.onRestart();

        // Relaunches with the same intent, then clears the flag so a later restart without a
        // settings visit does nothing.
        if(AppState.restartRequested){
            Intent intent = getIntent();
            finish();
            startActivity(intent);
            AppState.restartRequested=false;
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        // Reads the default preferences file, not the activity-private one. A missing font_size
        // counts as 15, and any value other than the adapter's font size recreates the activity.
        SharedPreferences sharedPref = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        int fontSize = sharedPref.getInt("font_size", 15);
        if (fontSize != adapter.fontSize) {
            recreate();
        }
    }

    public void startLoading() {
        BackgroundTask task = new BackgroundTask(this,18);
        Thread thread = new Thread(task);
        // The loading view is made visible before the thread starts; the task gets this activity
        // and code 18.
        loadingView.setVisibility(View.VISIBLE);
        thread.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1337: {
                String msg="PERMISSION DENIED";
                // An empty result array, as when the request is interrupted, is reported as
                // denied; only request code 1337 produces a toast.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    msg="PERMISSION ACCEPTED";

                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

       @Override
        public void onClick(View v){
            v.getId();
    }

}
