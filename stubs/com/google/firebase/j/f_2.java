// Stand-in for Firebase's platform-info LibraryVersion (shrunk com.google.firebase.j.f; Firebase is
// not served): a() the library name, b() its version.
package com.google.firebase.j;

public final class f_2 {
    private final String name;
    private final String version;

    public f_2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String a() {
        return name;
    }

    public String b() {
        return version;
    }
}
