/*
 * Declares and backs the component that holds the application Context used for the install-id
 * preferences. STORAGE_FACTORY builds it from ModelOptionsHolder and Context.
 */
package app.mlmodel;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import registration.ServiceRegistration;

public final class MlStatsStorage {
    public static final Component COMPONENT;
    public final Context context;

    static {
        Component.Builder builder = Component.builder(MlStatsStorage.class);
        builder.add(new Dependency(1, 0, ModelOptionsHolder.class));
        ServiceRegistration.addDependency(Context.class, 1, 0, builder);
        builder.factory = ComponentFactories.STORAGE_FACTORY;
        COMPONENT = builder.build();
    }

    public MlStatsStorage(ModelOptionsHolder modelOptionsHolder, Context context) {
        this.context = context;
        // The holder's options must be non-null, because load() is called on them while the
        // storage is built.
        modelOptionsHolder.options.load();
    }
}
