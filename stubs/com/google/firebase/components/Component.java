// Stand-in for Firebase's com.google.firebase.components.Component (Firebase is not served): a
// component and the factory that builds it (builder, Builder.add for a dependency, Builder.factory,
// Builder.build).
package com.google.firebase.components;

public final class Component<T> {
    private final ComponentFactory<T> factory;

    private Component(ComponentFactory<T> factory) {
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>();
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public static class Builder<T> {
        private ComponentFactory<T> factory;

        private Builder() {
        }

        public Builder<T> add(Dependency dependency) {
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            return new Component<>(factory);
        }
    }
}
