// Stand-in for Firebase Remote Config's ConfigCacheClient (shrunk name config.ConfigCache): the last cached values task.
package config;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public class ConfigCache {
    public static final HashMap<String, ConfigCache> instances = new HashMap<>();
    public Task cachedTask;
}
