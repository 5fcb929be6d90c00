/*
 * Multi-purpose class whose three fields take a different meaning for each use. As an interstitial
 * manager, holder is the Activity, state is the loaded InterstitialAd and loaded says whether an
 * ad is ready. InterstitialLoadCallback fills state and loaded when an ad loads, and
 * AdEventForwarder calls loadNewAd on dismissal. Other methods treat the same fields as a lock and
 * ActivityTracker, an outcome record and sender, an error source and receiver, a Firebase
 * instance, a config cache, a SavedStateRegistry and its owner, or a lock and listener queue. Each
 * method casts the fields to the types it expects, so an instance must only be used through the
 * methods that match how it was set up.
 */
package ads.mediation;

import adclient.AdErrorInfo;
import adclient.ClientFlags;

import adutil.AdExecutors;
import adutil.AdLog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ActivityTracker;
import com.google.android.gms.internal.ads.AdErrorEvent;
import com.google.android.gms.internal.ads.AdErrorReceiver;
import com.google.android.gms.internal.ads.ErrorSource;
import com.google.android.gms.internal.ads.FlagKey;
import com.google.android.gms.internal.ads.ForegroundListener;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.OutcomeRecord;
import com.google.android.gms.internal.ads.OutcomeSender;
import com.google.android.gms.internal.ads.ServiceClient;
import com.google.android.gms.internal.ads.SharedObject;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.internal.DataCollectionConfigStorage;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AdsInitListener;

import stateowner.AttachObserver;

import tasks.WorkRunnable;

// Shared holder whose fields are used differently depending on how it was constructed.
public final class InterstitialAdManager implements SuccessContinuation, FutureCallback {
    /**
     * Holds the Activity, a lock object, an owner or a collaborator, depending on the method.
     * Several methods synchronize on it, so it must be non-null when they run.
     */
    public Object holder;
    /**
     * Holds the payload for the current use, such as the ad, tracker, record, registry, queue or
     * executor. Methods that create their payload lazily treat null as not yet created.
     */
    public Object state;
    /**
     * Flag whose meaning depends on the method: ad ready, tracker initialized, error already
     * reported, registry attached, or listeners currently draining.
     */
    public boolean loaded;

    public InterstitialAdManager() {
    }

    /**
     * Kind 5 creates a lock with no state. Kind 7 only sets the background executor as state. Kind
     * 10 starts with an empty list as holder and the shared instance as state. Any other kind only
     * creates a lock object.
     */
    public InterstitialAdManager(int kind) {
        switch (kind) {
            case 5:
                holder = new Object();
                state = null;
                loaded = false;
                return;
            case 7:
                state = AdExecutors.background;
                return;
            case 10:
                holder = new ArrayList<>();
                state = SharedObject.INSTANCE;
                loaded = false;
                return;
            default:
                holder = new Object();
                return;
        }
    }

    /**
     * Disconnects the client under the state lock and then clears holder, so a second call finds
     * null and does nothing. flushPendingCommands sends binder commands queued on this thread once
     * the disconnect has been issued.
     */
    public static void destroy(InterstitialAdManager manager) {
        synchronized (manager.state) {
            if (manager.holder != null) {
                ((ServiceClient) manager.holder).disconnect();
                manager.holder = null;
                Binder.flushPendingCommands();
            }
        }
    }


    /**
     * Clears loaded first, so showAd will not show the old ad while the new one loads. The result
     * comes back through InterstitialLoadCallback, which sets state and loaded.
     */
    public void loadNewAd() {
        Log.d(InterstitialAdManager.class.getName(), "void loadNewAd");
        loaded = false;
        Activity activity = (Activity) holder;
        MobileAds.initialize(activity, new AdsInitListener());
        // With a null activity the connectivity check is skipped and the load is still attempted.
        if (activity != null) {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // Returning here leaves loaded false, so no ad becomes available until loadNewAd
                // is called again.
                if (networkInfo == null || !networkInfo.isConnected()) return;
            }
        }
        AdRequest request = new AdRequest(new AdRequest.Builder(9));
        InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, new InterstitialLoadCallback(this));
    }

    /**
     * Shows an ad only when one is stored and loaded is true. loaded is cleared in every case, so
     * each loaded ad is shown at most once.
     */
    public void showAd() {
        Log.d(InterstitialAdManager.class.getName(), "showAd");
        if (state != null && loaded) {
            Log.d(InterstitialAdManager.class.getName(), "mInterstitialAd.show");
            ((InterstitialAd) state).show((Activity) holder);
        }
        this.loaded = false;
    }

    @Override
    public void onSuccess(Object result) {
        OutcomeRecord record = (OutcomeRecord) state;
        record.setSucceeded(true);
        OutcomeSender sender = (OutcomeSender) holder;
        sender.add(record);
        if (loaded) sender.send();
    }

    @Override
    public void onFailure(Throwable error) {
        OutcomeRecord record = (OutcomeRecord) state;
        // Nothing happens unless the record is still open.
        if (record.isOpen()) {
            record.setError(error);
            record.setSucceeded(false);
            OutcomeSender sender = (OutcomeSender) holder;
            sender.add(record);
            if (loaded) sender.send();
        }

    }

    /**
     * Returns null until initialize or addAdCallback has created the tracker. It reads the tracker
     * under the same holder lock those methods use.
     */
    public Activity getActivity() {
        synchronized (holder) {
            if (state == null) return null;
            return ((ActivityTracker) state).currentActivity;
        }
    }

    /**
     * Runs its setup once per instance. loaded is set only after an Application is found, so a
     * context without one logs a warning and a later call can try again.
     */
    public void initialize(Context context) {
        synchronized (holder) {
            if (!this.loaded) {
                // Falls back to the given context when it has no application context. The result
                // must still be an Application.
                Context appContext = context.getApplicationContext();
                if (appContext == null) appContext = context;

                Application app;
                if (appContext instanceof Application)
                    app = (Application) appContext;
                else
                    app = null;

                if (app == null) {
                    AdLog.warn("Can not cast Context to Application");
                    return;
                }

                // Reuses a tracker that addAdCallback may already have created.
                if (state == null)
                    state = new ActivityTracker();

                ActivityTracker tracker = (ActivityTracker) state;

                // tracker.registered ensures lifecycle callbacks are registered only once per state object.
                if (!tracker.registered) {
                    app.registerActivityLifecycleCallbacks(tracker);
                    // Only an Activity context seeds the tracker's current activity here.
                    if (context instanceof Activity)
                        tracker.setActivity((Activity) context);
                    tracker.application = app;
                    // The tracker time is read from the client flag map and must be stored there
                    // as a Long.
                    tracker.timeMs = (Long) ClientFlags.instance.values.get(FlagKey.TRACKER_TIME_MS);
                    tracker.registered = true;
                }

                this.loaded = true;
            }
        }
    }

    /**
     * Creates the tracker lazily, so listeners can be added before initialize, which then reuses
     * the same tracker.
     */
    public void addAdCallback(ForegroundListener listener) {
        // The lock order is holder, then tracker.lock. removeAdCallback uses the same order.
        synchronized (holder) {
            if (state == null) {
                state = new ActivityTracker();
            }
            ActivityTracker tracker = (ActivityTracker) state;
            synchronized (tracker.lock) {
                tracker.listeners.add(listener);
            }
        }
    }

    /**
     * Does nothing when no tracker exists yet.
     */
    public void removeAdCallback(ForegroundListener listener) {
        synchronized (holder) {
            if (state != null) {
                ActivityTracker tracker = (ActivityTracker) state;
                synchronized (tracker.lock) {
                    tracker.listeners.remove(listener);
                }
            }
        }
    }

    /**
     * Reports at most one error per instance. The first call sets loaded and sends, and later
     * calls return at once. For example, code 3 from a source named X gives the message "Error
     * from: X, code: 3".
     */
    public synchronized void reportError(int code) {
        if (loaded) return;
        loaded = true;
        sendAdError(new AdErrorInfo(code, "Error from: " + ((ErrorSource) holder).name + ", code: " + code, "undefined", null, null));
    }

    /**
     * A true flag selects event type 3 and a false flag selects type 1. The flag must be present,
     * because its value is unboxed. reportError calls this while holding the same monitor, which
     * works because Java monitors are reentrant.
     */
    public synchronized void sendAdError(AdErrorInfo error) {
        int type = ((Boolean) ClientFlags.instance.values.get(FlagKey.ERROR_EVENT_TYPE)).booleanValue() ? 3 : 1;
        AdErrorEvent event = new AdErrorEvent(type, error);
        ((AdErrorReceiver) this.state).receive(event);
    }

    /**
     * A non-null Boolean in holder decides the result by itself. Otherwise the result is false
     * until loaded is set, and after that it matches the app's data-collection setting, read under
     * that settings object's lock. ensureActive fails if the FirebaseApp has been deleted.
     */
    public synchronized boolean isReady() {
        Boolean flag = (Boolean) holder;
        if (flag != null) return flag;
        if (!loaded) return false;
        FirebaseInstanceId instanceId = (FirebaseInstanceId) this.state;
        FirebaseApp app = instanceId.app;
        app.ensureActive();
        DataCollectionConfigStorage settings = app.collectionConfig.get();
        synchronized (settings) {
            boolean enabled = settings.enabled;
            if (!enabled) {
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Continuation that ignores its Void input and completes with the container held in state.
     * When loaded is set, it also replaces the cache's cachedTask with an already-completed task
     * for that container, under the cache lock.
     */
    @Override
    public Task then(Object result) {
        Void v = (Void) result;
        HashMap instances = ConfigCacheClient.instances;
        ConfigContainer values = (ConfigContainer) this.state;
        if (this.loaded) {
            ConfigCacheClient cache = (ConfigCacheClient) this.holder;
            synchronized (cache) {
                cache.cachedTask = Tasks.forResult(values);
            }
        }
        return Tasks.forResult(values);
    }

    /**
     * Attaches the registry first if this instance has not done so yet. It then requires the owner
     * to be below STARTED and the registry to be attached and not yet restored, so a second
     * restore throws.
     */
    public void restoreState(Bundle savedState) {
        if (!loaded) {
            attachSavedStateRegistry();
        }
        LifecycleRegistry lifecycleRegistry = ((SavedStateRegistryOwner) holder).getLifecycle();
        if (lifecycleRegistry.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycleRegistry.currentState);
        }
        SavedStateRegistry savedStateRegistry = (SavedStateRegistry) state;
        if (!savedStateRegistry.attached) {
            throw new IllegalStateException(
                    "You must call performAttach() before calling performRestore(Bundle).");
        }
        if (savedStateRegistry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // Keeps only the sub-bundle stored under the registry key. A null savedState still marks
        // the registry restored, with no saved state.
        savedStateRegistry.restoredState = savedState != null ? savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        savedStateRegistry.restored = true;
    }

    /**
     * Merges the previously restored entries with the fresh output of each provider. A provider's
     * key overwrites a restored entry that has the same key.
     */
    public void saveState(Bundle out) {
        Intrinsics.checkNotNullParameter(out, "outBundle");
        SavedStateRegistry savedStateRegistry = (SavedStateRegistry) state;
        Bundle components = new Bundle();
        Bundle restored = savedStateRegistry.restoredState;
        if (restored != null) {
            components.putAll(restored);
        }
        SafeIterableMap providers = savedStateRegistry.providers;
        providers.getClass();
        SafeIterableMap.IteratorWithAdditions iteratorWithAdditions = new SafeIterableMap.IteratorWithAdditions(providers);
        // Registering the iterator in the map's iterators lets the map adjust it if providers
        // change during iteration.
        providers.iterators.put(iteratorWithAdditions, Boolean.FALSE);
        while (iteratorWithAdditions.hasNext()) {
            Map.Entry entry = iteratorWithAdditions.next();
            components.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        // An empty result leaves out untouched.
        if (!components.isEmpty()) {
            out.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
        }

    }

    /**
     * Must run while the owner is still INITIALIZED. It adds a Recreator and an attach observer,
     * marks the registry attached and sets loaded, so restoreState will not attach again. A second
     * attach throws.
     */
    public void attachSavedStateRegistry() {
        SavedStateRegistryOwner owner = (SavedStateRegistryOwner) holder;
        LifecycleRegistry lifecycleRegistry = owner.getLifecycle();
        if (lifecycleRegistry.currentState != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycleRegistry.addObserver(new Recreator(owner));
        SavedStateRegistry savedStateRegistry = (SavedStateRegistry) state;
        savedStateRegistry.getClass();

        if (!savedStateRegistry.attached) {
            lifecycleRegistry.addObserver(new AttachObserver(savedStateRegistry));
            savedStateRegistry.attached = true;
            loaded = true;
        } else {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
    }


    /**
     * Adds listeners to a queue under the holder lock, creating the queue on first use.
     */
    public void addListener(OnCompleteListener listener) {
        synchronized (holder) {
            if (state == null)
                state = new ArrayDeque();
            ((ArrayDeque) state).add(listener);
        }
    }

    /**
     * loaded marks a drain in progress, so a call made while another drain runs, or before any
     * listener is queued, returns at once.
     */
    public void notifyListeners(Task result) {
        synchronized (holder) {
            if (state == null || loaded) return;
            loaded = true;
        }

        // Polls one listener at a time under the lock but calls it outside the lock. A listener
        // can therefore queue more listeners, and this same loop delivers them. loaded is cleared
        // once the queue is empty, so a later call drains again.
        while (true) {
            OnCompleteListener listener;
            synchronized (holder) {
                listener = (OnCompleteListener) ((ArrayDeque) state).poll();
                if (listener == null) {
                    loaded = false;
                    return;
                }
            }
            listener.onComplete(result);
        }
    }

    /**
     * Kind 7 stores the background executor and starts the work runnable on it at once. Any other
     * kind only creates a state object.
     */
    public InterstitialAdManager(Context context, int kind) {
        switch (kind) {
            case 7: {
                Executor executor = AdExecutors.background;
                state = executor;
                executor.execute(new WorkRunnable(this, context, 17, false));
                return;
            }
            default:
                state = new Object();
                return;
        }
    }

    /**
     * Pairs the owner with a new, unattached registry. restoreState attaches it first if
     * attachSavedStateRegistry has not run.
     */
    public InterstitialAdManager(SavedStateRegistryOwner owner) {
        this.holder = owner;
        this.state = new SavedStateRegistry();
    }

}
