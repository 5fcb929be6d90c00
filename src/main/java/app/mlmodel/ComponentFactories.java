/*
 * One Firebase ComponentFactory class serves five components, chosen by the kind fixed at
 * construction. Each COMPONENT definition in this package points its builder at one of the shared
 * constants. create() pulls the needed dependencies from the ComponentContainer, casts them and
 * passes them to the constructor of the matching type.
 */
package app.mlmodel;

import android.content.Context;

import options.ModelOptions;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactories implements
        ComponentFactory {
    /**
     * 0 is the registrar, 1 the options holder, 2 the stats initializer, 3 the resource manager
     * and 4 the stats storage. Any other value falls to the storage case.
     */
    public final int kind;
    public static final ComponentFactories REGISTRAR_FACTORY = new ComponentFactories(0);
    public static final ComponentFactories OPTIONS_FACTORY = new ComponentFactories(1);
    public static final ComponentFactories INITIALIZER_FACTORY = new ComponentFactories(2);
    public static final ComponentFactories MANAGER_FACTORY = new ComponentFactories(3);
    public static final ComponentFactories STORAGE_FACTORY = new ComponentFactories(4);


    public ComponentFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // each case first reads the created class's component field, initialising that class
        switch (kind) {
            case 0: {
                Object component = ModelComponentRegistrar.COMPONENT;
                // ModelResourceManager is resolved through the container and the result is
                // discarded. The registrar constructor takes no arguments.
                componentContainer.get(ModelResourceManager.class);
                return new ModelComponentRegistrar();
            }
            case 1: {
                Object component = ModelOptionsHolder.COMPONENT;
                return new ModelOptionsHolder((ModelOptions) componentContainer.get(ModelOptions.class));
            }
            case 2: {
                Object component = MlStatsComponents.COMPONENT;
                // ModelOptionsHolder, Context, MlStatsStorage and MlStatsService must all be
                // resolvable. These match the four dependencies declared in MlStatsComponents.
                return new MlStatsInitializer((ModelOptionsHolder) componentContainer.get(ModelOptionsHolder.class), (Context) componentContainer.get(Context.class), (MlStatsStorage) componentContainer.get(MlStatsStorage.class), (MlStatsService) componentContainer.get(MlStatsService.class));
            }
            case 3: {
                Object logger = ModelResourceManager.LOGGER;
                return new ModelResourceManager((Context) componentContainer.get(Context.class));
            }
            default: {
                Object component = MlStatsStorage.COMPONENT;
                return new MlStatsStorage((ModelOptionsHolder) componentContainer.get(ModelOptionsHolder.class), (Context) componentContainer.get(Context.class));
            }
        }
    }
}
