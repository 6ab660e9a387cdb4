// Stand-in for Firebase's com.google.firebase.components.Component (Firebase is not served): a
// component's interface, the dependencies it names and the factory that builds it, under the
// shrunk names com/google/firebase/j/c_2 calls (a = builder, Builder.a = add / factory, b = build).
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {
    private final Class<T> anInterface;
    private final List<Dependency> dependencies;
    private final ComponentFactory<T> factory;

    private Component(Class<T> anInterface, List<Dependency> dependencies, ComponentFactory<T> factory) {
        this.anInterface = anInterface;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> Builder<T> a(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    public Class<T> getInterface() {
        return anInterface;
    }

    public List<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public static class Builder<T> {
        private final Class<T> anInterface;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        private Builder(Class<T> anInterface) {
            this.anInterface = anInterface;
        }

        public Builder<T> a(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> a(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> b() {
            return new Component<>(anInterface, dependencies, factory);
        }
    }
}
