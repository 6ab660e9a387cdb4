// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase is not served):
// subscribeToTopic has no server to subscribe with here.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public void subscribeToTopic(String topic) {
    }
}
