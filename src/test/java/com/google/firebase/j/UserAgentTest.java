package com.google.firebase.j;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentContainer;

import org.junit.Test;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class UserAgentTest {

    @Test
    public void joinsLibrariesThenRegisteredVersions() {
        final Set<f_2> libraries = new LinkedHashSet<>();
        libraries.add(new f_2("fire-core", "19.3.0"));
        libraries.add(new f_2("fire-fcm", "20.1.7"));
        ComponentContainer container = new ComponentContainer() {
            @SuppressWarnings("unchecked")
            public <T> Set<T> b(Class<T> anInterface) {
                return anInterface == f_2.class ? (Set<T>) libraries : Collections.<T>emptySet();
            }
        };
        assertEquals("fire-core/19.3.0 fire-fcm/20.1.7", c_2.b().getFactory().create(container).a());

        d_2.b().registerVersion("kotlin", "1.3.72");
        assertEquals("fire-core/19.3.0 fire-fcm/20.1.7 kotlin/1.3.72", c_2.b().getFactory().create(container).a());
    }
}
