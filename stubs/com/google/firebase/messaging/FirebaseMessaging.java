// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase is not served), under the
// shrunk names YWS calls: b() = getInstance(), a(topic) = subscribeToTopic, which has no server
// to subscribe with here.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging b() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public void a(String topic) {
    }
}
