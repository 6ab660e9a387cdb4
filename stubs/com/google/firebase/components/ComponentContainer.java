// Stand-in for Firebase's com.google.firebase.components.ComponentContainer (Firebase is not
// served): setOf gives every registered instance of an interface.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> anInterface);
}
