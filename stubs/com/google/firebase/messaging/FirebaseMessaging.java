// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase is not served), under the
// shrunk names YWS calls: b() = getInstance(), a(topic) = subscribeToTopic. It keeps the topics
// subscribed in this process.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging b() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public void a(String topic) {
        topics.add(topic);
    }

    public Set<String> getTopics() {
        return topics;
    }
}
