// Stand-in for a Google Mobile Ads internal class: tracks the current activity and tells its ForegroundListener callbacks.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public Application application;
    public final Object lock = new Object();
    public final List<ForegroundListener> listeners = new ArrayList<>();
    public boolean registered;
    public Long timeMs;

    public void setActivity(Activity activity) {
        synchronized (lock) {
            currentActivity = activity;
        }
    }

    void tell(boolean inForeground) {
        List<ForegroundListener> callbacks;
        synchronized (lock) {
            callbacks = new ArrayList<>(listeners);
        }
        for (ForegroundListener callback : callbacks) callback.onForegroundChanged(inForeground);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setActivity(activity);
        tell(true);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        tell(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (lock) {
            if (currentActivity == activity) currentActivity = null;
        }
    }
}
