// Stand-in for Firebase's com.google.firebase.components.Component (Firebase is not served): a
// component and the factory that builds it, under the shrunk names com/google/firebase/j/c_2 calls
// (a = builder, Builder.a = add dependency / set factory, b = build).
package com.google.firebase.components;

public final class Component<T> {
    private final ComponentFactory<T> factory;

    private Component(ComponentFactory<T> factory) {
        this.factory = factory;
    }

    public static <T> Builder<T> a(Class<T> anInterface) {
        return new Builder<>();
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public static class Builder<T> {
        private ComponentFactory<T> factory;

        private Builder() {
        }

        public Builder<T> a(Dependency dependency) {
            return this;
        }

        public Builder<T> a(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> b() {
            return new Component<>(factory);
        }
    }
}
