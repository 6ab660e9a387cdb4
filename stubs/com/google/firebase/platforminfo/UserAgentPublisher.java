// Stand-in for Firebase's platform-info UserAgentPublisher (Firebase is not served): the user-agent
// string of the Firebase libraries in use. DefaultUserAgentPublisher implements it.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
    String getUserAgent();
}
