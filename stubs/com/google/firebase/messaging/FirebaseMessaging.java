// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Google Play services cannot run on the
// JVM). There is no push server: subscribing to a topic does nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }
}
