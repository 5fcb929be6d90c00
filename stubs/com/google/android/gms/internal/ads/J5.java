// Stand-in for a Google Mobile Ads internal class (shrunk name J5): tracks the current activity and tells its K5 callbacks.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class J5 implements Application.ActivityLifecycleCallbacks {
    public Activity s;
    public Application t;
    public final Object u = new Object();
    public final List<K5> x = new ArrayList<>();
    public boolean A;
    public Long B;

    public void a(Activity activity) {
        synchronized (u) {
            s = activity;
        }
    }

    void tell(boolean inForeground) {
        List<K5> callbacks;
        synchronized (u) {
            callbacks = new ArrayList<>(x);
        }
        for (K5 callback : callbacks) callback.a(inForeground);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        a(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        a(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        a(activity);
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
        synchronized (u) {
            if (s == activity) s = null;
        }
    }
}
