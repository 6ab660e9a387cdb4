// Stand-in for Firebase's platform-info GlobalLibraryVersionRegistrar (shrunk
// com.google.firebase.j.d; Firebase is not served): b() the shared registry, a() the library
// versions registered in it so far.
package com.google.firebase.j;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class d_2 {
    private static d_2 instance;
    private final Set<f_2> versions = new HashSet<>();

    public static synchronized d_2 b() {
        if (instance == null) instance = new d_2();
        return instance;
    }

    public void registerVersion(String name, String version) {
        synchronized (versions) {
            versions.add(new f_2(name, version));
        }
    }

    public Set<f_2> a() {
        synchronized (versions) {
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
