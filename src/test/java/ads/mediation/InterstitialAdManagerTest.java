/*
 * Unit tests of InterstitialAdManager's many roles, each picked by constructor argument or by what
 * the test puts in the holder and state fields. They cover activity tracking, error reporting,
 * readiness, config caching, saved state, listener draining, service and outcome callbacks,
 * background start and mediation forwarding, plus the CacheFileFilter modes. Tests that change
 * shared statics put the old value back before asserting.
 */
package ads.mediation;

import static org.junit.Assert.*;

import adclient.*;
import adutil.AdExecutors;
import android.app.Activity;
import android.content.*;
import android.os.*;
import androidx.lifecycle.*;
import androidx.savedstate.SavedStateRegistry;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.internal.DataCollectionConfigStorage;
import com.google.firebase.remoteconfig.internal.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    /**
     * The Robolectric application, passed wherever a test needs a real Application context.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void tracksActivitiesOnceInitialisedWithAnApplication() {
        InterstitialAdManager m = new InterstitialAdManager(5);
        assertNull(m.getActivity());
        List<Boolean> events = new ArrayList<>();
        ForegroundListener callback = events::add;
        m.addAdCallback(callback);
        // initialize with a wrapper whose application context is the wrapper itself must leave
        // loaded false.
        m.initialize(new ContextWrapper(app) {
            public Context getApplicationContext() { return this; }
        });
        assertFalse(m.loaded);
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).create();
        // Passing an activity makes it the current activity.
        m.initialize(c.get());
        assertSame(c.get(), m.getActivity());
        // loaded is cleared by hand before the application is passed in. The resume that follows
        // must reach the callback exactly once, with true.
        m.loaded = false;
        m.initialize(app);
        c.start().resume();
        assertEquals(List.of(true), events);
        // After removal, pausing must add no event.
        m.removeAdCallback(callback);
        c.pause();
        assertEquals(List.of(true), events);
    }

    @Test
    public void sendsOnlyTheFirstErrorTypedByTheClientFlag() {
        // The flag's previous value is kept here and put back before the asserts.
        Object saved = ClientFlags.instance.values.put(FlagKey.ERROR_EVENT_TYPE, true);
        InterstitialAdManager m = new InterstitialAdManager();
        m.holder = new ErrorSource("unit-7");
        AdErrorReceiver sink = new AdErrorReceiver();
        m.state = sink;
        // The sink must end with exactly two errors. The first is of type 3, and its message names
        // unit-7 and code 3; the second is of type 1.
        m.reportError(3);
        m.reportError(4);
        ClientFlags.instance.values.put(FlagKey.ERROR_EVENT_TYPE, false);
        m.sendAdError(new AdErrorInfo(5, "x", "y", null, null));
        ClientFlags.instance.values.put(FlagKey.ERROR_EVENT_TYPE, saved);
        assertEquals(2, sink.errors.size());
        assertEquals(3, sink.errors.get(0).type);
        assertEquals("Error from: unit-7, code: 3", sink.errors.get(0).error.message);
        assertEquals(1, sink.errors.get(1).type);
    }

    @Test
    public void readinessComesFromTheHolderFlagOrTheCollectionSetting() {
        InterstitialAdManager m = new InterstitialAdManager();
        DataCollectionConfigStorage settings = new DataCollectionConfigStorage(true);
        // The state is an instance-id object over an app whose data collection setting the test
        // flips.
        m.state = new FirebaseInstanceId(new FirebaseApp(settings));
        assertFalse(m.isReady());
        // Ready needs loaded while collection is enabled. Disabling collection undoes it, and a
        // holder of true makes the manager ready again.
        m.loaded = true;
        assertTrue(m.isReady());
        settings.enabled = false;
        assertFalse(m.isReady());
        m.holder = true;
        assertTrue(m.isReady());
    }

    @Test
    public void thenCachesTheValuesOnlyWhenLoaded() {
        InterstitialAdManager m = new InterstitialAdManager();
        ConfigCacheClient cache = new ConfigCacheClient();
        m.holder = cache;
        m.state = new ConfigContainer();
        // Before loading, then hands back a task holding the state but leaves the cache untouched.
        assertSame(m.state, m.then(null).result);
        assertNull(cache.cachedTask);
        m.loaded = true;
        // Once loaded, the same call also stores that task in the cache.
        m.then(null);
        assertSame(m.state, cache.cachedTask.result);
    }

    /**
     * The bundle key under which the registry's provider bundles are saved and restored.
     */
    static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    @Test
    public void savedStateRoundTripsProviderBundles() {
        LifecycleRegistry life = new LifecycleRegistry();
        InterstitialAdManager m = new InterstitialAdManager(() -> life);
        SavedStateRegistry registry = (SavedStateRegistry) m.state;
        Bundle saved = new Bundle(), inner = new Bundle(), out = new Bundle();
        inner.putString("old", "1");
        inner.putString("p", "restored");
        saved.putBundle(KEY, inner);
        // Restoring registers two lifecycle observers.
        m.restoreState(saved);
        assertEquals(2, life.observers.size());
        // Provider p registers late while it is being saved, so the save must also pick up
        // providers added during it.
        registry.providers.putIfAbsent("p", (SavedStateRegistry.SavedStateProvider) () -> {
            registry.providers.putIfAbsent("late", (SavedStateRegistry.SavedStateProvider) Bundle::new);
            return Bundle.EMPTY;
        });
        m.saveState(out);
        // Restored entries that no provider claimed, such as old, are written back beside p and
        // late.
        assertEquals(Set.of("old", "p", "late"), out.getBundle(KEY).keySet());
        assertNotNull(out.getBundle(KEY).getBundle("p"));
        // A null bundle, a second restore and a second attach are all refused.
        assertThrows(NullPointerException.class, () -> m.saveState(null));
        assertThrows(IllegalStateException.class, () -> m.restoreState(saved));
        assertThrows(IllegalStateException.class, m::attachSavedStateRegistry);
    }

    @Test
    public void savedStateRulesOnLifecycleAndOrder() {
        LifecycleRegistry life = new LifecycleRegistry();
        InterstitialAdManager m = new InterstitialAdManager(() -> life);
        // A restore with nothing saved still marks the registry restored, and the save after it
        // writes nothing, not even the key.
        m.restoreState(null);
        Bundle out = new Bundle();
        m.saveState(out);
        assertTrue(((SavedStateRegistry) m.state).restored && out.isEmpty());

        InterstitialAdManager unattached = new InterstitialAdManager(() -> life);
        // With loaded set, restore throws before the lifecycle has moved at all.
        unattached.loaded = true;
        assertThrows(IllegalStateException.class, () -> unattached.restoreState(null));
        // A fresh manager is refused once the owner is CREATED; at STARTED, the message names the
        // state.
        life.currentState = Lifecycle.State.CREATED;
        assertThrows(IllegalStateException.class, () -> new InterstitialAdManager(() -> life).restoreState(null));
        life.currentState = Lifecycle.State.STARTED;
        Exception e = assertThrows(IllegalStateException.class, () -> unattached.restoreState(null));
        assertEquals("performRestore cannot be called when owner is STARTED", e.getMessage());
    }

    @Test
    public void listenersAreDrainedInOrderByOneCallerAtATime() {
        InterstitialAdManager m = new InterstitialAdManager(5);
        List<Object> calls = new ArrayList<>();
        Task result = new Task();
        // A notify made before any listener is added must not reach the listeners added later.
        m.notifyListeners(result);
        // The first listener adds another listener and notifies again from inside the drain. That
        // nested call must not deliver its new Task to calls::add, and the listener it added still
        // runs, after calls::add.
        m.addListener(t -> {
            m.addListener(t2 -> calls.add("late"));
            m.notifyListeners(new Task());
        });
        m.addListener(calls::add);
        m.notifyListeners(result);
        assertEquals(List.of(result, "late"), calls);
    }

    @Test
    public void destroyCallbacksAndBackgroundStart() {
        InterstitialAdManager m = new InterstitialAdManager(7);
        ServiceClient client = new ServiceClient();
        m.holder = client;
        // Destroying twice must be harmless and must leave the client disconnected.
        InterstitialAdManager.destroy(m);
        InterstitialAdManager.destroy(m);
        assertFalse(client.connected);

        OutcomeRecord record = new OutcomeRecord(), failed = new OutcomeRecord();
        OutcomeSender sink = new OutcomeSender();
        m.state = record;
        m.holder = sink;
        // While loaded is false, success marks the record, and a later failure neither records an
        // error nor sends anything.
        m.onSuccess("done");
        m.onFailure(new Exception());
        assertTrue(record.succeeded && record.error == null && sink.sent.isEmpty());
        m.state = failed;
        // Once loaded, a failure marks the new record failed, and the sink must hold both records,
        // in order.
        m.loaded = true;
        m.onFailure(new Exception());
        assertFalse(failed.succeeded);
        assertEquals(List.of(record, failed), sink.sent);

        Executor background = AdExecutors.background;
        List<Runnable> queued = new ArrayList<>();
        // The background executor is swapped for a list and restored before the asserts.
        AdExecutors.background = queued::add;
        // Kind 7 with a context must queue one WorkRunnable of kind 17 aimed at the manager and
        // that context; kind 1 queues nothing.
        m = new InterstitialAdManager(app, 7);
        new InterstitialAdManager(app, 1);
        AdExecutors.background = background;
        WorkRunnable w = (WorkRunnable) queued.get(0);
        assertTrue(queued.size() == 1 && w.target == m && w.context == app && w.kind == 17);
    }

    @Test
    public void mediationForwarderRelaysOnTheMainThreadOnly() throws Exception {
        List<String> calls = new ArrayList<>();
        // The listener's onAdClosed throws RemoteException after recording the call, and the
        // forwarder must absorb it.
        AdEventForwarder f = new AdEventForwarder(null, new InterstitialListenerBridge(new RemoteMediationListener() {
            public void onAdClosed() throws RemoteException {
                calls.add("closed");
                throw new RemoteException();
            }

            public void onAdOpened() { calls.add("opened"); }
        }));
        f.onAdShowedFullScreenContent();
        f.onAdDismissedFullScreenContent();
        // Called from another thread, the forwarder throws, and no third call reaches the
        // listener.
        FutureTask<?> off = new FutureTask<>(f::onAdShowedFullScreenContent, null);
        new Thread(off).start();
        assertThrows(ExecutionException.class, off::get);
        assertEquals(List.of("opened", "closed"), calls);
    }

    @Test
    public void cacheFileFilterModes() {
        CacheFileFilter idx = new CacheFileFilter(0), dash = new CacheFileFilter(1), data = new CacheFileFilter(2);
        // Mode 0 accepts an idx name in any case. Mode 1 accepts a-b but not a-b.idx or ab. Mode
        // 2, which finds dictionary text files, accepts a-b.bin but not a-b, ab.bin or a-b.IDS.
        assertTrue(idx.accept(null, "a.IDX") && !idx.accept(null, "a-b.ids"));
        assertTrue(dash.accept(null, "a-b") && !dash.accept(null, "a-b.idx") && !dash.accept(null, "ab"));
        assertTrue(data.accept(null, "a-b.bin"));
        assertFalse(data.accept(null, "a-b") || data.accept(null, "a-b.IDS") || data.accept(null, "ab.bin"));
    }
}
