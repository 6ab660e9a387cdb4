// Stand-in for Firebase's platform-info LibraryVersion (Firebase is not served): a library's name
// and its version.
package com.google.firebase.platforminfo;

public final class LibraryVersion {
    private final String name;
    private final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getLibraryName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
