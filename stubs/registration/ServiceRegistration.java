// Stand-in for the ML Kit registration helper that adds one dependency to a component builder.
package registration;

import components.ComponentBuilder;
import components.Dependency;

public final class ServiceRegistration {
    public static void addDependency(Class<?> type, int kind, int injection, ComponentBuilder builder) {
        builder.add(new Dependency(kind, injection, type));
    }
}
