package app.ui;

import app.task.BackgroundTask;

import android.view.View;
import android.widget.Toast;

import com.pritetix.pairLang.SearchActivity;

import model.ListItem;

import java.util.List;

/**
 * Kind 0 warns that no dictionary is present. Other kinds add the page to the results, clear
 * searchRunning so paging can request more, and hide the loading view.
 */
public final class SearchNoDictRunnable implements Runnable
{
    public final BackgroundTask task;
    public final int kind;
    public final List<ListItem> items;

    public SearchNoDictRunnable(BackgroundTask backgroundTask, int kind, List<ListItem> items) {
        this.kind = kind;
        this.items = items;
        this.task = backgroundTask;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Toast.makeText((SearchActivity) task.target, "No Dictionary downloaded, Please go to setting and dowmload dictionary", Toast.LENGTH_LONG).show();
                break;
            default:
                ((SearchActivity) task.target).resultAdapter.entries.addAll(items);
                ((SearchActivity) task.target).resultAdapter.notifyDataSetChanged();
                SearchActivity activity = (SearchActivity) task.target;
                activity.searchRunning = false;
                activity.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
