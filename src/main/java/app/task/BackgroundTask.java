/*
 * Runs one of many unrelated small jobs as a Runnable, picking the job by the integer taskId fixed
 * at construction and casting target to the type that job expects. Most branches are short
 * callbacks posted to a handler, view or executor: worker completion, LiveData delivery, fragment
 * and view cleanup, remote listener notifications, bottom-sheet settling and list auto-scroll.
 * Case 16 is long: it downloads a dictionary archive, extracts it, builds newline-offset index
 * files and reports each stage to the activity with DownloadStatusRunnable posted on the UI
 * thread. Cases 18 and 19 read a dictionary page or search hits off the UI thread and hand them
 * back through runOnUiThread, and case 18 may wrap itself in a new task with id 17 for the empty
 * state.
 */
package app.task;

import analytics.AnalyticsLog;
import analytics.AnalyticsRuntime;
import analytics.AppState;
import analytics.BackgroundEvent;
import analytics.ConfigLoader;
import analytics.EventLogger;
import analytics.EventStore;
import analytics.LifecycleTracker;
import analytics.LongPref;
import androidx.preference.PreferenceManager;
import analytics.SessionTimer;
import analytics.SessionTracker;
import analytics.Settings;
import analytics.SettingsProvider;
import analytics.TaskQueue;
import analytics.TimeoutCallback;
import analytics.UploadHelper;
import analytics.UploadPrefs;
import analytics.UploadService;
import analytics.UploadTrigger;

import adcallback.CompleteTask;
import adcallback.ListenerFailedTask;
import adcallback.LoadFailedTask;
import adcallback.LoadListener;

import worker.DeferredAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.EndViewTransitionStep;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.work.ListenableWorker;
import androidx.work.Worker;

import ads.mediation.CacheFileFilter;

import app.sheet.SettleTask;
import app.ui.DownloadStatusRunnable;
import app.ui.SearchNoDictRunnable;

import appset.AppSetIdStore;

import base.Ref;

import data.DictionaryStore;

import dispatch.Listener;
import dispatch.ListenerHolder;
import dispatch.ResultTask;

import holder.Flag;

import adutil.AdLog;

import model.Entry;
import model.ListItem;

import refresh.Refresher;

import settings.SettingsAdapter;
import settings.SettingsFragment;
import settings.SettingsScreen;

import sync.PendingUpdate;


import widget.StatefulView;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.model.FileHeader;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.RemoteCompletionCallback;
import com.google.android.gms.internal.ads.RemoteErrorCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pritetix.pairLang.DownloadNowDic;
import com.pritetix.pairLang.MainActivity;
import com.pritetix.pairLang.SearchActivity;
import com.pritetix.pairLang.SearchState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

/**
 * A taskId paired with a target of the wrong type fails with ClassCastException at the cast in
 * run, and an id outside 0–28 falls to the default branch.
 */
public final class BackgroundTask implements Runnable
{

    /**
     * Selects the branch in run and never changes, so re-posting the same instance, as case 5
     * does, repeats the same job.
     */
    public final int        taskId;
    /**
     * Object the chosen branch works on; each branch casts it to its own type, and case 17 expects
     * another BackgroundTask whose own target is a MainActivity.
     */
    public final Object     target;

    /**
     * The boolean is ignored; the id is fixed at 2, so run calls scheduleWork on the trigger's
     * service.
     */
    public BackgroundTask(UploadTrigger trigger, boolean flag) {
        taskId = 2;
        target = trigger;
    }

    /**
     * The Flag is ignored; id 4 makes run perform the full setup of this upload service.
     */
    public BackgroundTask(UploadService service, Flag flag) {
        taskId = 4;
        target = service;
    }

    /**
     * The caller must pair the id with a target of the type that branch casts to.
     */
    public BackgroundTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // Runs the worker synchronously and completes its future with either the result or
                // the thrown Throwable, so a waiting caller gets an outcome whether doWork returns
                // or throws.
                Worker worker = (Worker) target;
                try {
                    ListenableWorker.Result result = worker.doWork();
                    worker.mFuture.set(result);
                } catch (Throwable e) {
                    worker.mFuture.setException(e);
                }
                break;
            case 1:
                AppSetIdStore appSetIdStore = ((AppSetIdStore)target);
                SharedPreferences sharedPreferences = AppSetIdStore.getIdPreferences(appSetIdStore.context);
                // -1 means no last-use time is stored; in that case nothing is cleared.
                long expirationTime = -1L;
                long lastUsedTimeStamp = sharedPreferences.getLong("app_set_id_last_used_time", -1L);
                if (lastUsedTimeStamp != -1L) {
                    // Expiry is 390 days after last use: 390 × 24 × 3600 × 1000 = 33,696,000,000
                    // ms added to the stored timestamp.
                    expirationTime = lastUsedTimeStamp + 390L * 24L * 3600L * 1000L;
                }
                if (expirationTime != -1L && System.currentTimeMillis() > expirationTime) {
                    Context context = appSetIdStore.context;
                    SharedPreferences appSetIdMapSharedPrefs = AppSetIdStore.getIdPreferences(context);
                    // commit writes synchronously and returns false on failure, which is only
                    // logged; the branch still goes on to clear the timestamp.
                    if (!appSetIdMapSharedPrefs.edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App " + context.getPackageName());
                    }
                    // The timestamp is removed from the preferences file named app_set_id_storage,
                    // opened directly rather than through getIdPreferences.
                    SharedPreferences appSetIdMapSharedPrefs2 = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                    if (!appSetIdMapSharedPrefs2.edit().remove("app_set_id_last_used_time").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID last used time for App " + context.getPackageName());
                    }
                }
                break;
            case 2:
                ((UploadTrigger)target).service.scheduleWork();
                break;
            case 3:
                BackgroundEvent backgroundEvent = ((BackgroundEvent)target);
                Ref trackerRef = backgroundEvent.trackerRef;
                ((LifecycleTracker)trackerRef.value).checkThread();
                LifecycleTracker tracker = ((LifecycleTracker)trackerRef.value);
                AnalyticsLog analyticsLog = ((AnalyticsRuntime)tracker.runtime).log;
                AnalyticsRuntime.checkLog(analyticsLog);
                analyticsLog.verbose.log("Application going to the background");
                AnalyticsRuntime runtime = ((AnalyticsRuntime)tracker.runtime);
                AppState appState = runtime.appState;
                AnalyticsRuntime.checkState(appState);
                // The flag is set before the event is logged, so anything reading appState during
                // the log call already sees the app as in the background.
                appState.inBackground.set(true);
                Bundle bundle = new Bundle();
                // Only when the config reports disabled is the pending timeout cancelled and the
                // session timer updated with the elapsed time captured in the event.
                if (!runtime.config.isEnabled()) {
                    SessionTimer sessionTimer = tracker.sessionTimer;
                    ((TimeoutCallback)sessionTimer.callback).cancel();
                    sessionTimer.update(backgroundEvent.elapsedTime, false, false);
                }
                EventLogger eventLogger = runtime.eventLogger;
                AnalyticsRuntime.checkLogger(eventLogger);
                // Logs the event with an empty bundle, origin "auto" and name "_ab", using the
                // event's own timestamp rather than the current time.
                eventLogger.logEvent(backgroundEvent.eventTime, bundle, "auto", "_ab");
                break;
            case 4:
                UploadService measurement = (UploadService) target;
                // Components are created in a fixed order, each initialized before it is stored on
                // the service, and the settings provider is attached between the event store and
                // the upload preferences.
                measurement.getWorker().checkThread();
                measurement.uploadHelper = new UploadHelper(measurement);
                EventStore eventStore = new EventStore(measurement);
                eventStore.initialize();
                measurement.eventStore = eventStore;
                Settings settings = measurement.getSettings();
                SettingsProvider settingsProvider = measurement.settingsProvider;
                Preconditions.checkNotNull(settingsProvider);
                // The settings provider must be non-null before it is assigned; Preconditions.checkNotNull
                // guards that.
                settings.provider = settingsProvider;
                UploadPrefs uploadPrefs = new UploadPrefs(measurement);
                uploadPrefs.initialize();
                measurement.uploadPrefs = uploadPrefs;
                ConfigLoader configLoader = new ConfigLoader(measurement);
                configLoader.initialize();
                measurement.configLoader = configLoader;
                TaskQueue taskQueue = new TaskQueue(measurement, 1);
                taskQueue.initialize();
                measurement.taskQueue = taskQueue;
                SessionTracker sessionTracker = new SessionTracker(measurement);
                sessionTracker.initialize();
                measurement.sessionTracker = sessionTracker;
                measurement.uploadTrigger = new UploadTrigger(measurement);
                // A count mismatch is logged as an error, but setup still completes and the
                // service is marked initialized.
                if (measurement.initializedComponents != measurement.totalComponents) {
                    AnalyticsLog serviceLog = measurement.getLog();
                    serviceLog.error.log(measurement.initializedComponents, measurement.totalComponents, "Not all upload components initialized");
                }
                measurement.initialized = true;
                measurement.getWorker().checkThread();
                EventStore store = measurement.eventStore;
                UploadService.checkInitialized(store);
                store.prepare();
                // A stored last-run time of 0 means none was recorded; it is seeded with the
                // current time once, and later runs keep that value.
                if (measurement.uploadPrefs.lastRunTime.get() == 0L) {
                    LongPref lastRunTime = measurement.uploadPrefs.lastRunTime;
                    lastRunTime.set(System.currentTimeMillis());
                }
                // Work is scheduled only after the store is prepared and the last-run time is
                // seeded.
                measurement.scheduleWork();
                break;
            case 5:
                ListViewAutoScrollHelper autoScroller = (ListViewAutoScrollHelper)target;
                // Runs as an animation callback; when running is false it returns without
                // reposting, which ends the loop.
                if (autoScroller.running) {
                    // On the first frame after a start the ramp is reset: start and last-delta
                    // times become now, stopTime -1 means no stop requested, and stopValue becomes
                    // 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        AutoScrollHelper.ClampedScroller scroller = autoScroller.scroller;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1;
                        scroller.lastDeltaTime = scroller.startTime;
                        scroller.stopValue = 0.5f;
                    }
                    AutoScrollHelper.ClampedScroller scroller2 = autoScroller.scroller;
                    // Stops once the ramp-down after stopTime has fully elapsed, or when
                    // shouldAnimate reports no more scrolling; otherwise it scrolls one step and
                    // reposts.
                    if ((scroller2.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller2.stopTime + scroller2.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.running = false;
                    } else {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long downTime = SystemClock.uptimeMillis();
                            // The cancel event is sent once so that the
                            // target view ends its own handling of the gesture before the list
                            // starts scrolling under it.
                            MotionEvent cancelEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            autoScroller.targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        AutoScrollHelper.ClampedScroller scroller3 = autoScroller.scroller;
                        // A lastDeltaTime of 0 means the scroller was never started, so no elapsed
                        // time can be measured.
                        if (scroller3.lastDeltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller3.valueAt(now);
                        long elapsed = now - scroller3.lastDeltaTime;
                        scroller3.lastDeltaTime = now;
                        // The step is elapsed × (4v − 4v²) × velocity, where 4v − 4v² peaks at 1
                        // for v 0.5 and is 0 at v 0 or 1. For example, 16 ms elapsed, v 0.5 and
                        // velocity 2 give 16 × 1 × 2 = 32, and the cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller3.velocity);
                        autoScroller.listView.scrollListBy(delta);
                        View targetView = autoScroller.targetView;
                        WeakHashMap viewMap = ViewCompat.viewMap;
                        // Reposting this same instance schedules the next frame with taskId 5 and
                        // the same scroller.
                        targetView.postOnAnimation(this);
                    }
                }
                break;
            case 6:
                ListenerHolder listenerHolder = ((ListenerHolder)target);
                // The listener is read and invoked while the holder's lock is held; a null
                // listener is skipped.
                synchronized (listenerHolder.lock) {
                    Listener listener = ((Listener)listenerHolder.listener);
                    if (listener != null) {
                        listener.onEvent();
                    }
                }
                break;
            case 7:
                ((ViewDragHelper)target).setDragState(0);
                break;
            case 8:
                // Cases 8 and 9 report load failure with code 1 to an optional listener; a
                // RemoteException is logged and swallowed, so the runnable does not fail its
                // thread.
                LoadListener loadListener = ((LoadFailedTask)target).loader.listener;
                if (loadListener != null) {
                    try {
                        loadListener.onFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            case 9:
                LoadListener failedListener = ((ListenerFailedTask)target).listener;
                if (failedListener != null) {
                    try {
                        failedListener.onFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            case 10:
                // Reports completion with an empty list; a null callback is ignored.
                RemoteCompletionCallback completeCallback = ((CompleteTask)target).callback;
                if (completeCallback != null) {
                    try {
                        completeCallback.onComplete(Collections.emptyList());
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onComplete event.", e);
                    }
                }
                break;
            case 11:
                // The target itself is the callback and may be null; error code 1 is passed on,
                // and a remote failure is only logged.
                RemoteErrorCallback remoteCallback = (RemoteErrorCallback)target;
                if (remoteCallback != null) {
                    try {
                        remoteCallback.onError(1);
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                break;
            case 12:
                ((Refresher)target).refresh();
                break;
            case 13:
                Thread.currentThread();
                PendingUpdate pendingUpdate = (PendingUpdate)target;
                pendingUpdate.apply();
                break;
            case 14:
                ((DeferredAction)target).perform();
                break;
            case 15:
                SettleTask settleTask = ((SettleTask)target);
                // pending is cleared first so that scheduleSettle can post this task again while
                // the drag helper is still settling.
                settleTask.pending = false;
                BottomSheetBehavior bottomSheetBehavior = ((BottomSheetBehavior)settleTask.owner);
                ViewDragHelper viewDragHelper = bottomSheetBehavior.viewDragHelper;
                // While continueSettling reports more movement, the settle step is rescheduled
                // with the same target state; once it stops, the final state is applied only if
                // the behavior is still in state 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    settleTask.scheduleSettle(settleTask.state);
                } else if (bottomSheetBehavior.state == 2) {
                    bottomSheetBehavior.setStateInternal(settleTask.state);
                }
                break;
            case 16:
                DownloadNowDic downloadNowDic = ((DownloadNowDic)target);
                File usbDownloadPath = null;
                File phoneDownloadPath = null;
                // getExternalFilesDirs is queried on each use. With one directory it is used
                // without a free-space check; with more, index 0 is preferred and index 1 is the
                // fallback.
                if (downloadNowDic.getApplicationContext().getExternalFilesDirs(null).length == 1) {
                    usbDownloadPath = downloadNowDic.getApplicationContext().getExternalFilesDirs(null)[0];
                    phoneDownloadPath = usbDownloadPath;
                } else {
                    usbDownloadPath = downloadNowDic.getApplicationContext().getExternalFilesDirs(null)[1];
                    phoneDownloadPath = downloadNowDic.getApplicationContext().getExternalFilesDirs(null)[0];
                    // The threshold is 2,048,000,000 free bytes. If index 0 has no more than that,
                    // index 1 is used when it has more, otherwise phoneDownloadPath becomes null
                    // and no download is attempted.
                    if (phoneDownloadPath.getFreeSpace() <= 2048000000L) {
                        if (usbDownloadPath.getFreeSpace() <= 2048000000L) {
                            phoneDownloadPath = null;
                        } else {
                            phoneDownloadPath = usbDownloadPath;
                        }
                    }
                }
                if (phoneDownloadPath == null) {
                    // Status codes posted to the UI are 0 when no directory qualifies, 1 before
                    // download, 2 after download, 3 on download or unzip failure, 4 after unzip, 5
                    // on index failure and 6 on success.
                    downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 0));
                } else {
                    Log.d(DownloadNowDic.class.getName(), "before-downloadAudioNow");
                    downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 1));
                    int fileSize = 0;
                    String fileURL = downloadNowDic.dictionary.extra;
                    String fileLoc = phoneDownloadPath.getAbsolutePath();
                    String[] fileUrlArr = fileURL.split("/");
                    // The archive name is the last "/"-separated segment of the extra string, e.g.
                    // "a/b/en-fr.zip" gives "en-fr.zip"; the same derivation is repeated before
                    // extraction.
                    String fileName = fileUrlArr[fileUrlArr.length - 1];
                    URL url = null;
                    URLConnection connection = null;
                    InputStream input = null;
                    FileOutputStream fileOutputStream = null;
                    File file = null;
                    long total = 0;
                    try {
                        downloadNowDic.updateProgress(0);
                        // The request URL is derived from the extra string by a plain text
                        // replacement of one substring with a fixed base address; text without
                        // that substring is used unchanged.
                        url = new URL(fileURL.replace("download.php?f=", "https://object.pouta.csc.fi/OPUS-"));
                        connection = url.openConnection();
                        connection.connect();
                        // getContentLength gives the declared body size, and a separate stream is
                        // then opened on the URL for the actual bytes.
                        fileSize = connection.getContentLength();
                        input = url.openStream();
                        String filePath = fileLoc + File.separator + fileName;
                        file = new File(filePath);
                        // Any earlier file with the same name is removed and missing parent
                        // directories are created before writing.
                        if (file.exists()) {
                            file.delete();
                        }
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        fileOutputStream = new FileOutputStream(file);
                        byte data[] = new byte[1024];
                        int count;
                        int progress = 0;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            int progressPercent;
                            // Percent is total / fileSize × 100 truncated, e.g. 1024 of 2048 bytes
                            // gives 50, and a size of 0 reports 0. updateProgress is called only
                            // when the percent changes, so several chunks within the same percent
                            // cause no call.
                            if (fileSize != 0) {
                                progressPercent = (int) (((float) (total )) / fileSize * 100);
                            } else {
                                progressPercent = 0;
                            }
                            if (progress != progressPercent) {
                                downloadNowDic.updateProgress(progressPercent);
                                progress = progressPercent;
                            }
                            fileOutputStream.write(data, 0, count);

                        }
                    } catch (MalformedURLException e) {
                        // break here leaves the whole switch, so extraction and indexing do not
                        // run after a failed download.
                        if (fileSize < total && file != null) {
                            file.delete();
                        }
                        e.printStackTrace();
                        downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 3));
                        break;
                    } catch (FileNotFoundException e) {
                        if (fileSize < total && file != null) {
                            file.delete();
                        }
                        e.printStackTrace();
                        downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 3));
                        break;
                    } catch (IOException e) {
                        if (fileSize < total && file != null) {
                            file.delete();
                        }
                        e.printStackTrace();
                        downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 3));
                        break;
                    } finally {
                        try {
                            if (input != null) {
                                input.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (total < fileSize && file != null) {
                            file.delete();
                        }
                    }
                    Log.d(DownloadNowDic.class.getName(), "after-downloadAudioNow");
                    downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 2));

                    int unzipResult = 0;
                    Log.d(DownloadNowDic.class.getName(), "before-extractZipFile");
                    String[] fileNameArray = downloadNowDic.dictionary.extra.split("/");
                    String dName = fileNameArray[fileNameArray.length - 1];
                    String filePath = phoneDownloadPath.getAbsolutePath() + File.separator + dName;
                    // The extraction folder is the archive name up to its first dot, e.g.
                    // en-fr.txt.zip extracts into en-fr beside the archive.
                    String extractLoc = phoneDownloadPath.getAbsolutePath() + File.separator + dName.split("\\.")[0];
                    try {
                        ZipFile zipFile = new ZipFile(filePath);
                        List<FileHeader> fileHeaderList = zipFile.getFileHeaders();
                        downloadNowDic.progressBar.setProgress(0);
                        int unzipProgress=0;
                        for (FileHeader fileHeader : fileHeaderList) {
                            // Entries whose names contain ".ids" are skipped, as are names whose
                            // canonical path falls outside the extraction folder according to
                            // isInsideFolder. Progress grows by 50 for each extracted entry.
                            if (!fileHeader.getFileName().contains(".ids") && isInsideFolder(new File(extractLoc), fileHeader.getFileName())) {
                                zipFile.extractFile(fileHeader, extractLoc);
                                unzipProgress+=50;
                                downloadNowDic.progressBar.setProgress(unzipProgress);
                            }
                        }

                    } catch (ZipException e) {
                        e.printStackTrace();
                        unzipResult = -1;
                    }
                    // The archive is deleted whether extraction succeeded or not.
                    File delFile = new File(filePath);
                    delFile.delete();
                    Log.d(DownloadNowDic.class.getName(), "after-extractZipFile");
                    // unzipResult is only ever 0 or -1, so one of these two branches always runs.
                    if (unzipResult == -1) {
                        downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 3));
                    } else if (unzipResult == 0) {
                        downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 4));
                        Log.d(DownloadNowDic.class.getName(), "before-indexingDic");
                        String dPath = downloadNowDic.dictionary.getFolderName();
                        File usedPath = null;
                        // Every external directory is checked and the last one holding the
                        // dictionary folder wins; if none holds it, indexing is marked as failed.
                        for (int i = 0; i < downloadNowDic.getApplicationContext().getExternalFilesDirs(null).length; i++) {
                            File uPath = new File(downloadNowDic.getApplicationContext().getExternalFilesDirs(null)[i].getAbsolutePath() + File.separator + dPath);
                            if (uPath.exists()) {
                                usedPath = uPath;
                            }
                        }
                        int singleIndexResult = 0;
                        if (usedPath == null) {
                            singleIndexResult = -1;
                        } else {
                            for (File dFile : usedPath.listFiles()) {
                                // The extension is the text after the last dot; a name with no dot
                                // yields the whole name, so the comparison with the name skips
                                // dotless files, as well as existing .ids and .idx files.
                                String ext = dFile.getName().split("\\.")[dFile.getName().split("\\.").length - 1];
                                if (!ext.equalsIgnoreCase("ids") && !ext.equalsIgnoreCase("idx") && !ext.equalsIgnoreCase(dFile.getName())) {
                                    downloadNowDic.progressBar.setProgress(0);
                                    List<Integer> pos = new ArrayList<>();

                                    // Builds a list of the byte offsets of every newline, reading
                                    // 1,000,000-byte pages. Each 1,000,000 offsets are written as
                                    // one numbered chunk through writeIndex, numbered from 1, and
                                    // the remainder is written under the next number at end of
                                    // file.
                                    try (RandomAccessFile raf = new RandomAccessFile(dFile, "r")) {
                                        int position = 0;
                                        int indexCount = 0;
                                        long numRead = 0;
                                        int pageSize = 1000000;
                                        while (true) {
                                            raf.seek(position);
                                            // A fresh zeroed buffer for each page means the unread
                                            // tail after a short final read holds no newline
                                            // bytes, so no false offsets are added.
                                            byte[] bbuf = new byte[1000000];
                                            raf.read(bbuf, 0, 1000000);
                                            for (int i = 0; i < 1000000; i++) {
                                                if (bbuf[i] == '\n') {
                                                    pos.add(position + i);
                                                    if (pos.size() == 1000000) {
                                                        indexCount += 1;
                                                        DictionaryStore.writeIndex(pos, dFile, indexCount);
                                                        pos.clear();
                                                    }
                                                }
                                            }
                                            // Example for a 1,500,000-byte file: pages start at 0
                                            // and 1,000,000; position then reaches 2,000,000 and
                                            // pageSize becomes -500,000; the next read at
                                            // 2,000,000 gets nothing, and position returns to
                                            // 1,500,000, which flushes the remainder and stops.
                                            position = position + pageSize;
                                            if (position > raf.length()) {
                                                // negative step: the next pass lands exactly on the end of the file
                                                pageSize = (int) raf.length() - position;
                                            } else if (position == raf.length()) {
                                                if (pos.size() > 0) {
                                                    DictionaryStore.writeIndex(pos, dFile, indexCount + 1);
                                                    pos.clear();
                                                }
                                                break;
                                            }

                                            // Progress counts whole pages read, rounded to the
                                            // nearest percent and capped at 100; for a
                                            // 2,500,000-byte file the first page shows 40.
                                            numRead += 1000000;
                                            int pct = (int) ((numRead * 100.0d) / dFile.length() + 0.5d);
                                            if (pct >= 100) {
                                                pct = 100;
                                            }
                                            downloadNowDic.progressBar.setProgress(pct);
                                        }
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        // A failure in any one file marks the whole indexing as
                                        // failed, but the remaining files are still processed.
                                        singleIndexResult = -1;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        singleIndexResult = -1;
                                    }
                                }
                            }
                        }
                        Log.d(DownloadNowDic.class.getName(), "after-indexingDic");
                        if (singleIndexResult == -1) {
                            downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 5));
                        } else if (singleIndexResult == 0) {
                            downloadNowDic.runOnUiThread(new DownloadStatusRunnable(this, 6));
                            // On success the folder name is saved under "dics" in the default
                            // shared preferences, written synchronously by commit.
                            android.content.SharedPreferences.Editor appSharedPrefs = downloadNowDic.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(downloadNowDic), Context.MODE_PRIVATE).edit();
                            appSharedPrefs.putString("dics", downloadNowDic.dictionary.getFolderName());
                            appSharedPrefs.commit();
                        }
                    }
                }
                break;
            case 17:
                ((MainActivity)((BackgroundTask)this.target).target).loadingView.setVisibility(View.GONE);
                ((MainActivity)((BackgroundTask)this.target).target).noDictionaryView.setVisibility(View.VISIBLE);
                break;
            case 18:
                final MainActivity mainActivity = ((MainActivity)target);
                // A null active dictionary switches the activity to its empty state; loaded is
                // cleared on this thread before the UI update is posted.
                Entry entry = DictionaryStore.getActiveDictionary(mainActivity);
                Runnable uiTask;
                if (entry == null) {
                    mainActivity.loaded = false;
                    uiTask = new BackgroundTask(this, 17);
                } else {
                    int position = DictionaryStore.startPosition;
                    List<ListItem> resultList = new ArrayList<ListItem>();
                    // Reads 100 consecutive items from startPosition and drops any whose two texts
                    // are equal, so fewer than 100 may be added. ResultTask adds the page to the
                    // adapter list on the UI thread.
                    for (int i = 0; i < 100; i++) {
                        final ListItem item = DictionaryStore.readItem(mainActivity, entry, position + i);
                        if (!item.word.equals(item.meaning)) {
                            resultList.add(item);
                        }
                    }
                    uiTask = new ResultTask(this, 11, resultList);
                }
                // Only the UI update is posted; the reads above run on whatever thread runs this
                // task.
                mainActivity.runOnUiThread(uiTask);
                break;
            case 19:
                searchDictionary();
                break;
            case 20:
                try {
                    // Each of the two exceptions is swallowed only when its message matches the
                    // given text exactly; any other message is rethrown unchanged.
                    ComponentActivity.superOnBackPressed((ComponentActivity)target);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }

                break;
            case 21:
                final EndViewTransitionStep transition = (EndViewTransitionStep)target;
                // The view transition is ended first, and only then is done notified.
                transition.container.endViewTransition(transition.view);
                transition.done.onDone();
                break;
            case 22:
                final DialogFragment dialogFragment = (DialogFragment)target;
                // Passes the stored dialog to the dismiss listener, using both fields as they are
                // when the task runs.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                break;
            case 23:
                ((FragmentManager)target).execPendingActions(true);
                break;
            case 24:
                Object pendingValue;
                // The pending value is taken and reset to NOT_SET in one locked step, and setValue
                // then runs outside the lock with the value taken.
                synchronized (((LiveData)target).mDataLock) {
                    pendingValue = ((LiveData)target).mPendingData;
                    ((LiveData)target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData)target).setValue(pendingValue);
                break;
            case 25:
                ((SettingsScreen)target).rebuild();
                break;
            case 26:
                ViewGroup viewGroup = ((SettingsFragment)target).listContainer;
                // Offers the list container itself as an available focusable view.
                viewGroup.focusableViewAvailable(viewGroup);
                break;
            case 27:
                ((SettingsAdapter)target).update();
                break;
            case 28:
                StatefulView statefulView = ((StatefulView)target);
                // The pending action reference is cleared before the drawable state is refreshed,
                // marking this posted action as done.
                statefulView.pendingAction = null;
                statefulView.drawableStateChanged();
                break;
            default:
                // Any id outside 0–28 lands here and casts target to SearchAutoComplete; the
                // keyboard is requested only if a show request is still pending, and the flag is
                // cleared afterwards.
                SearchView.SearchAutoComplete searchAutoComplete = ((SearchView.SearchAutoComplete)target);
                if (searchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.mHasPendingShowSoftInputRequest = false;
                }
                break;
        }
    }

    /**
     * Returns true when name, resolved against base, is base itself or lies beneath it after
     * canonicalization, e.g. "x/y.txt" passes while "../y.txt" fails; an IOException counts as
     * outside.
     */
    private static boolean isInsideFolder(File base, String name) {
        try {
            String basePath = base.getCanonicalPath();
            String entryPath = new File(base, name).getCanonicalPath();
            return entryPath.equals(basePath) || entryPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fills one page of up to 50 search hits. The first call, with query null, fixes the query,
     * opens two line readers kept in SearchState and scans from the start; later calls continue
     * from where those readers stopped, using the stored query.
     */
    private void searchDictionary() {
        SearchActivity searchActivity = ((SearchActivity)target);
        // The highlight text follows the current input on every call, even on later pages where
        // the search keeps the query stored by the first call.
        searchActivity.resultAdapter.highlightQuery = searchActivity.searchInput.getText().toString().trim().toLowerCase();
        Entry entry = DictionaryStore.getActiveDictionary(searchActivity);
        Runnable uiTask;
        if (entry == null) {
            uiTask = new SearchNoDictRunnable(this, 0, null);
        } else {
            SearchState searchState = searchActivity.searchState;
            List<ListItem> resultList;
            if (searchState.query == null) {
                String query = searchActivity.searchInput.getText().toString().trim().toLowerCase();
                searchState.query = query;
                resultList = new ArrayList<ListItem>();
                File dDir = null;
                // The last external directory containing the dictionary folder is used; if none
                // does, the page is empty.
                for (int i = 0; i < searchActivity.getApplicationContext().getExternalFilesDirs(null).length; i++) {
                    File uPath = new File(searchActivity.getApplicationContext().getExternalFilesDirs(null)[i].getAbsolutePath() + File.separator + entry.getFolderName());
                    if (uPath.exists()) {
                        dDir = uPath;
                    }
                }
                if (dDir != null) {
                    File[] txtFileList = dDir.listFiles(new CacheFileFilter(2));
                    // At least two files must pass the filter; the first two array entries are
                    // read side by side, so line N of one is paired with line N of the other.
                    if (txtFileList.length >= 2) {
                        try {
                            FileReader reader1 = new FileReader(txtFileList[0]);
                            FileReader reader2 = new FileReader(txtFileList[1]);
                            searchState.firstReader = new BufferedReader(reader1);
                            searchState.secondReader = new BufferedReader(reader2);
                            while (true) {
                                String line1 = searchState.firstReader.readLine();
                                String line2 = searchState.secondReader.readLine();
                                if (line1 == null || line2 == null) {
                                    break;
                                }
                                // A pair matches if either line contains the lowercased query.
                                // lineNumber counts the pairs read; on the 50th hit it is advanced
                                // before breaking, so the next page numbers from the following
                                // line.
                                if (line1.toLowerCase().contains(query) || line2.toLowerCase().contains(query)) {
                                    resultList.add(new ListItem(searchState.lineNumber, line1, line2));
                                    if (resultList.size() >= 50) {
                                        searchState.lineNumber++;
                                        break;
                                    }
                                }
                                searchState.lineNumber++;
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            } else {
                // Continues reading both stored readers; when either is exhausted the page comes
                // back partial or empty.
                resultList = new ArrayList<ListItem>();
                try {
                    while (true) {
                        String line1 = searchState.firstReader.readLine();
                        String line2 = searchState.secondReader.readLine();
                        if (line1 == null || line2 == null) {
                            break;
                        }
                        if (line1.toLowerCase().contains(searchState.query) || line2.toLowerCase().contains(searchState.query)) {
                            resultList.add(new ListItem(searchState.lineNumber, line1, line2));
                            if (resultList.size() >= 50) {
                                searchState.lineNumber++;
                                break;
                            }
                        }
                        searchState.lineNumber++;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // Sends this task and the result list to the UI with code 1; code 0 with a null list
            // is used when there is no active dictionary.
            uiTask = new SearchNoDictRunnable(this, 1, resultList);
        }
        searchActivity.runOnUiThread(uiTask);
    }

}
