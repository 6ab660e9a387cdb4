// Stand-in for Firebase's platform-info UserAgentPublisher (shrunk com.google.firebase.j.h; Firebase
// is not served): a() is the user-agent string. c_2 implements it.
package com.google.firebase.j;

public interface h_2 {
    String a();
}
