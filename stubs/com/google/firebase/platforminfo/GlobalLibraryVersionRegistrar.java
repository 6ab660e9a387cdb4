// Stand-in for Firebase's platform-info GlobalLibraryVersionRegistrar (Firebase is not served):
// getInstance() the shared registry, getRegisteredVersions() the library versions registered in it
// so far.
package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GlobalLibraryVersionRegistrar {
    private static GlobalLibraryVersionRegistrar instance;
    private final Set<LibraryVersion> versions = new HashSet<>();

    public static synchronized GlobalLibraryVersionRegistrar getInstance() {
        if (instance == null) instance = new GlobalLibraryVersionRegistrar();
        return instance;
    }

    public void registerVersion(String name, String version) {
        synchronized (versions) {
            versions.add(new LibraryVersion(name, version));
        }
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        synchronized (versions) {
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
