/*
 * Stateless Callable, shared through INSTANCE, that returns the id from InstanceIds after making
 * sure MlStatsComponents is initialised.
 */
package app.mlmodel;

import java.util.concurrent.Callable;

public final class ModelInstanceIdCallable implements
        Callable {
    public static final ModelInstanceIdCallable INSTANCE = new ModelInstanceIdCallable();

    @Override
    public final Object call() {
        Object component = MlStatsComponents.COMPONENT;
        return InstanceIds.INSTANCE.getId();
    }
}
