/*
 * Wraps the ModelOptions resolved from the component container, so other components can depend on
 * this holder instead. Its static block declares the component with ModelOptions as its
 * dependency, built by OPTIONS_FACTORY.
 */
package app.mlmodel;

import com.google.firebase.components.Component;
import options.ModelOptions;
import registration.ServiceRegistration;

public final class ModelOptionsHolder {
    public static final Component COMPONENT;
    public final ModelOptions options;

    static {
        Component.Builder builder = Component.builder(ModelOptionsHolder.class);
        ServiceRegistration.addDependency(ModelOptions.class, 1, 0, builder);
        builder.factory = ComponentFactories.OPTIONS_FACTORY;
        COMPONENT = builder.build();
    }

    public ModelOptionsHolder(ModelOptions modelOptions) {
        this.options = modelOptions;
    }
}
