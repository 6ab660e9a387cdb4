// Stand-in for Firebase's com.google.firebase.components.ComponentContainer (Firebase is not
// served): b is the shrunk setOf, every registered instance of an interface.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> b(Class<T> anInterface);
}
