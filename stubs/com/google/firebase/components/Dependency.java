// Stand-in for Firebase's com.google.firebase.components.Dependency (Firebase is not served):
// setOf is a dependency on every registered instance of an interface.
package com.google.firebase.components;

public final class Dependency {
    private Dependency() {
    }

    public static Dependency setOf(Class<?> anInterface) {
        return new Dependency();
    }
}
