/*
 * Checks the user agent that DefaultUserAgentPublisher's component builds from a container. The
 * container's library versions come first, in set order, then any versions registered globally,
 * each written as name/version with single spaces between them.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentContainer;

import org.junit.Test;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class UserAgentTest {

    @Test
    public void joinsLibrariesThenRegisteredVersions() {
        // LinkedHashSet keeps insertion order, and the expected string depends on that order.
        final Set<LibraryVersion> libraries = new LinkedHashSet<>();
        libraries.add(new LibraryVersion("fire-core", "19.3.0"));
        libraries.add(new LibraryVersion("fire-fcm", "20.1.7"));
        ComponentContainer container = new ComponentContainer() {
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> anInterface) {
                return anInterface == LibraryVersion.class ? (Set<T>) libraries : Collections.<T>emptySet();
            }
        };
        assertEquals("fire-core/19.3.0 fire-fcm/20.1.7",
                DefaultUserAgentPublisher.component().getFactory().create(container).getUserAgent());

        // The registrar is reached through getInstance, so this registration is seen by the
        // publisher created next, which appends kotlin after the container's libraries.
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("kotlin", "1.3.72");
        assertEquals("fire-core/19.3.0 fire-fcm/20.1.7 kotlin/1.3.72",
                DefaultUserAgentPublisher.component().getFactory().create(container).getUserAgent());
    }
}
