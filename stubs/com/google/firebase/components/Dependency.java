// Stand-in for Firebase's com.google.firebase.components.Dependency (Firebase is not served):
// c is the shrunk setOf, a dependency on every registered instance of an interface.
package com.google.firebase.components;

public final class Dependency {
    private Dependency() {
    }

    public static Dependency c(Class<?> anInterface) {
        return new Dependency();
    }
}
