/*
 * Declares the Firebase component for this class, which depends on ModelResourceManager and is
 * built by REGISTRAR_FACTORY. The instance itself holds no state.
 */
package app.mlmodel;

import com.google.firebase.components.Component;
import registration.ServiceRegistration;

public final class ModelComponentRegistrar {
    public static final Component COMPONENT;

    static {
        Component.Builder builder = Component.builder(ModelComponentRegistrar.class);
        ServiceRegistration.addDependency(ModelResourceManager.class, 1, 0, builder);
        builder.factory = ComponentFactories.REGISTRAR_FACTORY;
        COMPONENT = builder.build();
    }
}
