// Stand-in for Firebase Components' Component.Builder: collects dependencies and the factory, then builds the Component.
package components;

import java.util.ArrayList;
import java.util.List;

public final class ComponentBuilder {
    public final Class<?> type;
    public final List<Dependency> dependencies = new ArrayList<>();
    public ComponentFactory factory;

    public ComponentBuilder(Class<?> type) {
        this.type = type;
    }

    public void add(Dependency dependency) {
        dependencies.add(dependency);
    }

    public Component build() {
        return new Component(type, List.copyOf(dependencies), factory);
    }
}
