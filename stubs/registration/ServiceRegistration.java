// Stand-in for the ML Kit registration helper that adds one dependency to a component builder.
package registration;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class ServiceRegistration {
    public static void addDependency(Class<?> type, int kind, int injection, Component.Builder builder) {
        builder.add(new Dependency(kind, injection, type));
    }
}
