// Stand-in for Firebase's com.google.firebase.components.Dependency (Firebase is not served):
// c is the shrunk setOf, a dependency on every registered instance of an interface.
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> anInterface;
    private final boolean set;

    private Dependency(Class<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    public static Dependency c(Class<?> anInterface) {
        return new Dependency(anInterface, true);
    }

    public Class<?> getInterface() {
        return anInterface;
    }

    public boolean isSet() {
        return set;
    }
}
