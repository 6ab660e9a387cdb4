// Stand-in for Firebase's com.google.firebase.components.ComponentFactory (Firebase is not served):
// builds a component's instance from the container that holds its dependencies.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
