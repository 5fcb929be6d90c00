/*
 * Checks BackgroundTask, a Runnable that takes a target and a selector (mostly an int kind) and
 * performs one library step per kind: work results, id expiry, upload set-up, lifecycle events,
 * auto-scroll frames, listener and ad callbacks, view, fragment and sheet steps. Every test runs
 * the task synchronously on the test thread and checks the single effect of that kind, often twice
 * to show the empty or failing case.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import adcallback.*;
import android.app.*;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.*;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.EndViewTransitionStep;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.*;
import app.popup.DropDownPopup;
import app.sheet.SheetDragCallback;
import app.ui.PagingScrollListener;
import appset.AppSetIdStore;
import com.google.android.gms.internal.ads.RemoteErrorCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import dispatch.ListenerHolder;
import java.lang.ref.WeakReference;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import settings.*;
import widget.StatefulView;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskStepsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an activity through its full lifecycle setup so it can show windows and hold
     * fragments.
     */
    private static <T extends Activity> T activity(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void workerSettlesItsFutureWithResultOrFailure() {
        // Kind 0 settles the worker's future with the returned result or with the thrown
        // exception, so a failure never escapes run().
        ListenableWorker.Result result = new ListenableWorker.Result();
        RuntimeException boom = new RuntimeException();
        Worker ok = new Worker() { public ListenableWorker.Result doWork() { return result; } };
        Worker failing = new Worker() { public ListenableWorker.Result doWork() { throw boom; } };
        new BackgroundTask(ok, 0).run();
        new BackgroundTask(failing, 0).run();
        assertSame(result, ok.mFuture.result);
        assertSame(boom, failing.mFuture.failure);
    }

    @Test
    public void appSetIdIsClearedOnlyPast390Days() {
        // The 390L literal keeps the product in long: 390 × 86,400,000 = 33,696,000,000 ms, too
        // large for an int. An id with no last-used time survives the first run. A time one minute
        // inside the window keeps it, and one minute past clears the whole preferences file.
        long expiry = System.currentTimeMillis() - 390L * 24 * 3600 * 1000;
        SharedPreferences prefs = AppSetIdStore.getIdPreferences(context);
        BackgroundTask task = new BackgroundTask(new AppSetIdStore(context), 1);
        prefs.edit().putString("app_set_id", "id").commit();
        task.run();
        prefs.edit().putLong("app_set_id_last_used_time", expiry + 60_000).commit();
        task.run();
        assertTrue(prefs.contains("app_set_id"));

        prefs.edit().putLong("app_set_id_last_used_time", expiry - 60_000).commit();
        task.run();
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void uploadIsInitialisedSeededAndScheduled() {
        UploadService service = new UploadService(context);
        // One run initialises the service, prepares its event store, seeds a nonzero last run time
        // and schedules work once. The trigger with true schedules a second time.
        new BackgroundTask(service, new holder.Flag()).run();
        assertTrue(service.initialized && service.eventStore.prepared);
        long seeded = service.uploadPrefs.lastRunTime.get();
        assertNotEquals(0L, seeded);
        assertEquals(1, service.scheduledWork);
        new BackgroundTask(service.uploadTrigger, true).run();
        assertEquals(2, service.scheduledWork);

        // A stored run time is kept; a component left uninitialised is only logged.
        SystemClock.sleep(5000);
        UploadService second = new UploadService(context);
        new EventStore(second);
        new BackgroundTask(second, new holder.Flag()).run();
        assertEquals(seeded, second.uploadPrefs.lastRunTime.get());
        assertEquals("Not all upload components initialized: 5, 6", ShadowLog.getLogsForTag("FA").get(0).msg);
    }

    @Test
    public void goingToBackgroundMarksStateAndLogsAb() {
        AnalyticsRuntime runtime = new AnalyticsRuntime();
        LifecycleTracker tracker = new LifecycleTracker(runtime);
        tracker.sessionTimer.callback.scheduled = true;
        // Kind 3 marks the runtime as in background, logs the event with timestamp 1234, clears
        // the session callback's scheduled flag, and stores 77 as the timer's last update.
        new BackgroundTask(new BackgroundEvent(new base.Ref(tracker), 1234L, 77L), 3).run();
        assertTrue(runtime.appState.inBackground.get());
        assertEquals(List.of("auto:_ab@1234"), runtime.eventLogger.events);
        assertFalse(tracker.sessionTimer.callback.scheduled);
        assertEquals(77L, tracker.sessionTimer.lastUpdate);
    }

    /**
     * Records scroll deltas, touch actions and posted runnables instead of acting on them.
     * canScrollList always says yes, so only the helper's timing decides whether a frame scrolls.
     */
    static class RecordingView extends ListView {
        final List<Object> seen = new ArrayList<>();
        RecordingView(Context c) { super(c); }
        @Override public boolean canScrollList(int direction) { return true; }
        @Override public void scrollListBy(int y) { seen.add(y); }
        @Override public boolean onTouchEvent(MotionEvent e) { return seen.add("touch " + e.getAction()); }
        @Override public void postOnAnimation(Runnable r) { seen.add(r); }
    }

    private ListViewAutoScrollHelper scroller() {
        // Moving the clock 5000 ms ahead first means now - 1000 and now - 16 are positive
        // timestamps.
        SystemClock.sleep(5000);
        RecordingView view = new RecordingView(context);
        ListViewAutoScrollHelper auto = new ListViewAutoScrollHelper(view, view);
        long now = AnimationUtils.currentAnimationTimeMillis();
        auto.running = true;
        auto.scroller.velocity = 2f;
        auto.scroller.startTime = now - 1000;
        auto.scroller.lastDeltaTime = now - 16;
        return auto;
    }

    @Test
    public void autoScrollScrollsAFrameUntilTheRampEnds() {
        ListViewAutoScrollHelper auto = scroller();
        auto.needsCancel = true;
        BackgroundTask task = new BackgroundTask(auto, 5);
        // needsCancel makes the frame send ACTION_CANCEL (3) before scrolling 32, and the task
        // then reposts itself for the next frame.
        task.run();
        // Ramp value 0.5 gives full speed: 16 ms x 1 x 2.
        assertEquals(List.of("touch 3", 32, task), ((RecordingView) auto.listView).seen);

        auto = scroller();
        // A stop time older than the ramp-down duration ends the run: running becomes false and
        // nothing is scrolled or posted.
        auto.scroller.stopTime = AnimationUtils.currentAnimationTimeMillis() - auto.scroller.rampDownDuration - 1;
        new BackgroundTask(auto, 5).run();
        assertFalse(auto.running);
        assertTrue(((RecordingView) auto.listView).seen.isEmpty());

        auto = scroller();
        // A last delta time of 0 makes the frame throw instead of computing a delta.
        auto.scroller.lastDeltaTime = 0;
        assertThrows(RuntimeException.class, new BackgroundTask(auto, 5)::run);
    }

    @Test
    public void targetsAreCalledOnTheirLibrariesBehalf() {
        List<Object> calls = new ArrayList<>();
        ListenerHolder holder = new ListenerHolder();
        // With no listener set, kind 6 does nothing. With one, it calls it while holding
        // holder.lock, which the recorded true shows.
        new BackgroundTask(holder, 6).run();
        holder.listener = () -> calls.add(Thread.holdsLock(holder.lock));
        new BackgroundTask(holder, 6).run();
        new BackgroundTask((refresh.Refresher) () -> calls.add("refresh"), 12).run();
        new BackgroundTask((sync.PendingUpdate) () -> calls.add("apply"), 13).run();
        new BackgroundTask((worker.DeferredAction) () -> calls.add("perform"), 14).run();
        LiveData liveData = new LiveData();
        liveData.observers.add(calls::add);
        liveData.mPendingData = "posted";
        // Kind 24 passes the pending value to each observer and resets it to NOT_SET, so it is not
        // delivered twice.
        new BackgroundTask(liveData, 24).run();
        assertSame(LiveData.NOT_SET, liveData.mPendingData);
        assertEquals(List.of(true, "refresh", "apply", "perform", "posted"), calls);
    }

    @Test
    public void adCallbacksAreNotifiedAndRemoteFailuresLogged() {
        List<Object> calls = new ArrayList<>();
        AdLoader loader = new AdLoader();
        loader.listener = calls::add;
        // Kinds 8 to 11 call the listener with 1, or with an empty list for completion.
        new BackgroundTask(new LoadFailedTask(loader), 8).run();
        new BackgroundTask(new ListenerFailedTask(calls::add), 9).run();
        new BackgroundTask(new CompleteTask(calls::add), 10).run();
        new BackgroundTask((RemoteErrorCallback) calls::add, 11).run();
        assertEquals(List.of(1, 1, List.of(), 1), calls);

        // When the listener throws RemoteException, each kind logs it under the Ads tag instead of
        // throwing, which gives four entries.
        LoadListener bad = code -> { throw new RemoteException(); };
        loader.listener = bad;
        new BackgroundTask(new LoadFailedTask(loader), 8).run();
        new BackgroundTask(new ListenerFailedTask(bad), 9).run();
        new BackgroundTask(new CompleteTask(list -> bad.onFailedToLoad(0)), 10).run();
        new BackgroundTask((RemoteErrorCallback) bad::onFailedToLoad, 11).run();
        assertEquals(4, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void statefulViewDropsItsActionAndRefreshesState() {
        StatefulView view = new StatefulView(context);
        ColorDrawable background = new ColorDrawable() { public boolean isStateful() { return true; } };
        view.setBackground(background);
        // The background is set to enabled by hand while the view is disabled. Kind 28 drops the
        // pending action and rewrites the background's state to the view's current drawable state.
        view.setEnabled(false);
        background.setState(new int[] {android.R.attr.state_enabled});
        view.pendingAction = () -> { };
        new BackgroundTask(view, 28).run();
        assertNull(view.pendingAction);
        assertArrayEquals(view.getDrawableState(), background.getState());
    }

    @Test
    public void searchKeyboardIsShownOnce() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        SearchView.SearchAutoComplete field = new SearchView.SearchAutoComplete(context);
        // Kind 99 shows the keyboard only while the pending request flag is set, and clears the
        // flag so a repeat run does nothing.
        new BackgroundTask(field, 99).run();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        field.mHasPendingShowSoftInputRequest = true;
        new BackgroundTask(field, 99).run();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertFalse(field.mHasPendingShowSoftInputRequest);
    }

    @Test
    public void touchScrollHidesDropDownPopupAtOnce() {
        Activity activity = activity(Activity.class);
        DropDownPopup popup = new DropDownPopup(activity);
        PopupWindow window = popup.window;
        window.setContentView(new TextView(activity));
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        window.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        PagingScrollListener listener = new PagingScrollListener(popup, 2);
        // Scroll state 1 leaves the popup open while it needs no input method. Under
        // INPUT_METHOD_FROM_FOCUSABLE it dismisses the popup and removes the delayed popupTask.
        listener.onScrollStateChanged(null, 1);
        assertTrue(window.isShowing());

        window.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popup.handler.postDelayed(popup.popupTask, 10_000);
        listener.onScrollStateChanged(null, 1);
        assertFalse(window.isShowing() || popup.handler.hasCallbacks(popup.popupTask));
    }

    @Test
    public void sheetSettlesThenDragHelperIdles() {
        FrameLayout parent = new FrameLayout(context);
        View sheet = new View(context);
        parent.addView(sheet);
        sheet.layout(0, 500, 100, 1000);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.collapsedOffset = 500;
        behavior.viewRef = new WeakReference<>(sheet);
        behavior.viewDragHelper = new ViewDragHelper(parent, new SheetDragCallback(behavior, 0));
        behavior.startSettling(sheet, 3, false);
        BackgroundTask settle = new BackgroundTask(behavior.settleTask, 15);
        // The first frame leaves the settle task pending because the animation has not reached its
        // end. After 1000 ms of clock time the next run sets 3 with the sheet at top 0.
        settle.run();
        assertTrue(behavior.settleTask.pending);
        SystemClock.sleep(1000);
        settle.run();
        assertEquals(3, behavior.state);
        assertEquals(0, sheet.getTop());

        ViewDragHelper helper = behavior.viewDragHelper;
        helper.dragState = 2;
        // Kind 7 returns the drag helper to idle and releases the captured view.
        new BackgroundTask(helper, 7).run();
        assertTrue(helper.dragState == 0 && helper.capturedView == null);
    }

    // Robolectric's Activity.onBackPressed only finishes, so the two named exceptions cannot be raised here.
    @Test
    public void backPressFinishesAndRethrowsOtherExceptions() {
        ComponentActivity activity = activity(ComponentActivity.class);
        new BackgroundTask(activity, 20).run();
        assertTrue(activity.isFinishing());
        // With a null target, kind 20 lets the NullPointerException reach the caller.
        assertThrows(NullPointerException.class, new BackgroundTask(null, 20)::run);
    }

    @Test
    public void fragmentStepsEndTransitionDismissAndRunPending() {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        parent.startViewTransition(child);
        parent.removeView(child);
        boolean[] told = {false};
        // Kind 21 ends the view transition, which finally detaches the removed child, and then
        // calls the callback.
        new BackgroundTask(new EndViewTransitionStep(parent, child, () -> told[0] = true), 21).run();
        assertNull(child.getParent());
        assertTrue(told[0]);

        FragmentManager manager = activity(Activity.class).getFragmentManager();
        DialogFragment dialog = new DialogFragment();
        manager.beginTransaction().add(dialog, "d").commit();
        // Kind 23 runs the wrapped manager's pending transactions, so the dialog is added and
        // shown. Kind 22 then dismisses it, and the removal is visible once pending transactions
        // run.
        new BackgroundTask(new androidx.fragment.app.FragmentManager(manager), 23).run();
        assertTrue(dialog.isAdded() && dialog.mDialog.isShowing());
        new BackgroundTask(dialog, 22).run();
        manager.executePendingTransactions();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void settingsListIsRebuiltFocusedAndUpdated() {
        RecyclerView list = new RecyclerView(context);
        SettingsScreen screen = new SettingsScreen(list);
        screen.entries.add("a");
        // Kind 25 rebuilds the list from entries, and kind 27 on the adapter shows the added
        // entry. Kind 26 on an attached fragment moves focus to its list container.
        new BackgroundTask(screen, 25).run();
        assertEquals(1, list.getChildCount());
        screen.entries.add("b");
        new BackgroundTask(list.getAdapter(), 27).run();
        assertEquals(2, list.getChildCount());

        Activity activity = activity(Activity.class);
        SettingsFragment fragment = new SettingsFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        new BackgroundTask(fragment, 26).run();
        assertTrue(fragment.listContainer.isFocused());
    }
}
