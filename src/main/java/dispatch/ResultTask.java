/*
 * Hands a page read by a BackgroundTask to MainActivity on the UI thread. It casts the task's
 * target to MainActivity and never reads kind.
 */
package dispatch;

import android.view.View;

import app.task.BackgroundTask;

import com.pritetix.pairLang.MainActivity;

import model.ListItem;

import java.util.List;

/**
 * Runs on the UI thread after a page is read (kind 11): adds the page to the list and shows it,
 * hides the loading label and allows the next page.
 */
public class ResultTask implements Runnable {
    public final BackgroundTask task;
    public final int kind;
    public final List<ListItem> items;

    public ResultTask(BackgroundTask task, int kind, List<ListItem> items) {
        this.task = task;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) task.target;
        // notifyDataSetChanged comes after addAll, so the list redraws with the new rows.
        activity.adapter.entries.addAll(items);
        activity.adapter.notifyDataSetChanged();
        activity.loadingView.setVisibility(View.GONE);
        activity.loaded = false;
    }
}
