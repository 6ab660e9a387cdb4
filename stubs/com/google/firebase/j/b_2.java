// Stand-in for Firebase's generated factory of the user-agent component (shrunk
// com.google.firebase.j.b; Firebase is not served): a() gives the factory, which builds c_2.
package com.google.firebase.j;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class b_2 implements ComponentFactory<h_2> {
    private static final b_2 instance = new b_2();

    static ComponentFactory<h_2> a() {
        return instance;
    }

    @Override
    public h_2 create(ComponentContainer container) {
        return c_2.access$1400(container);
    }
}
