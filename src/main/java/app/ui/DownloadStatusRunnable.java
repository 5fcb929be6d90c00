/*
 * Updates a DownloadNowDic screen from a background task's progress. kind selects a low-space
 * toast or a status-text message, and the error and completion cases also relabel the action
 * button. task.target must be a DownloadNowDic. Because the code shows a Toast and changes views,
 * it must run on the UI thread.
 */
package app.ui;

import app.task.BackgroundTask;

import android.widget.Toast;

import com.pritetix.pairLang.DownloadNowDic;

public final class DownloadStatusRunnable implements Runnable
{
    public final BackgroundTask task;
    /**
     * 0 shows the space toast, 1, 2 and 4 show progress text, 3 and 5 report errors, and any other
     * value reports completion.
     */
    public final int kind;

    public DownloadStatusRunnable(BackgroundTask backgroundTask, int kind) {
        this.kind = kind;
        this.task = backgroundTask;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Toast.makeText((DownloadNowDic) task.target, "There is not enough space to download and extract, Database required 2 GB Free space At least", Toast.LENGTH_LONG).show();
                break;
            case 1:
                ((DownloadNowDic) task.target).statusView.setText("Downloading.. Please wait");
                break;
            case 2:
                ((DownloadNowDic) task.target).statusView.setText("Extracting.. please wait");
                break;
            case 3:
                ((DownloadNowDic) task.target).statusView.setText("Download Error.. Try again later");
                ((DownloadNowDic) task.target).actionButton.setText("Download");
                break;
            case 4:
                ((DownloadNowDic) task.target).statusView.setText("Indexing.. please wait, this may take a few minutes");
                break;
            case 5:
                ((DownloadNowDic) task.target).statusView.setText("Error on indexing Dictionary files");
                break;
            default:
                ((DownloadNowDic) task.target).statusView.setText("All proccess are completed successfully");
                ((DownloadNowDic) task.target).actionButton.setText("Download");
                ((DownloadNowDic) task.target).actionButton.setEnabled(false);
                break;
        }
    }
}
