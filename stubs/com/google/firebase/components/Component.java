// Stand-in for Firebase Components' Component: one built type with the dependencies it declares and its factory, made by its Builder.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class Component {
    public final Class<?> type;
    public final List<Dependency> dependencies;
    public final ComponentFactory factory;

    Component(Class<?> type, List<Dependency> dependencies, ComponentFactory factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static Builder builder(Class<?> type) {
        return new Builder(type);
    }

    // Collects dependencies and the factory, then builds the Component.
    public static final class Builder {
        public final Class<?> type;
        public final List<Dependency> dependencies = new ArrayList<>();
        public ComponentFactory factory;

        public Builder(Class<?> type) {
            this.type = type;
        }

        public void add(Dependency dependency) {
            dependencies.add(dependency);
        }

        public Component build() {
            // The factory may be null here, where Firebase's build throws IllegalStateException
            // when it is missing.
            return new Component(type, List.copyOf(dependencies), factory);
        }
    }
}
