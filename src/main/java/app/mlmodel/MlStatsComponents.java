/*
 * Declares the Firebase component that builds MlStatsInitializer through INITIALIZER_FACTORY. Its
 * dependencies are ModelOptionsHolder, Context, MlStatsStorage and MlStatsService. Reading
 * COMPONENT from another class runs this static initialiser first.
 */
package app.mlmodel;

import android.content.Context;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import registration.ServiceRegistration;

public final class MlStatsComponents {
    public static final Component COMPONENT;

    static {
        new GmsLogger("MlStatsLogger");
        Component.Builder builder = Component.builder(MlStatsInitializer.class);
        builder.add(new Dependency(1, 0, ModelOptionsHolder.class));
        builder.add(new Dependency(1, 0, Context.class));
        builder.add(new Dependency(1, 0, MlStatsStorage.class));
        ServiceRegistration.addDependency(MlStatsService.class, 1, 0, builder);
        builder.factory = ComponentFactories.INITIALIZER_FACTORY;
        COMPONENT = builder.build();
    }
}
