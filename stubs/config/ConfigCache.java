// Stand-in for Firebase Remote Config's ConfigCacheClient (shrunk name config.ConfigCache): the last cached values task.
package config;

import java.util.HashMap;

import tasks.TaskHandle;

public class ConfigCache {
    public static final HashMap<String, ConfigCache> instances = new HashMap<>();
    public TaskHandle cachedTask;
}
