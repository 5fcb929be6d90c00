/*
 * Holds the shared state for model lifetimes: the set of loaded model keys, one release runnable
 * per key, a release delay, and the main-thread poster. ModelReleaseRunnable edits models and
 * releases under this object's lock. The static block registers the class as a component whose
 * factory needs a Context.
 */
package app.mlmodel;

import android.content.Context;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.firebase.components.Component;
import model.ModelKey;
import registration.ServiceRegistration;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tracks the loaded models and their pending releases. Component built by factory kind 3 from Context.
 */
public final class ModelResourceManager {
    public static final GmsLogger LOGGER = new GmsLogger("ModelResourceManager");
    public static final Component COMPONENT;
    // Starts with the foreground delay, five minutes.
    public final AtomicLong releaseDelay = new AtomicLong(300000L);
    /**
     * Not thread-safe by itself; code that edits it locks the manager, as ModelReleaseRunnable
     * does.
     */
    public final Set<ModelKey> models = new HashSet<>();
    /**
     * A concurrent map, so each key has at most one pending release.
     */
    public final Map<ModelKey, ModelReleaseRunnable> releases = new ConcurrentHashMap<>();
    public final MainThreadPoster poster = MainThreadPoster.getInstance();

    static {
        Component.Builder builder = Component.builder(ModelResourceManager.class);
        ServiceRegistration.addDependency(Context.class, 1, 0, builder);
        builder.factory = ComponentFactories.MANAGER_FACTORY;
        COMPONENT = builder.build();
    }

    /**
     * The context is required to build the component but is not kept.
     */
    public ModelResourceManager(Context context) {
    }
}
