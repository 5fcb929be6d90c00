// Stand-in for Firebase Remote Config's ConfigCacheClient: the last cached values task.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public class ConfigCacheClient {
    public static final HashMap<String, ConfigCacheClient> instances = new HashMap<>();
    public Task cachedTask;
}
