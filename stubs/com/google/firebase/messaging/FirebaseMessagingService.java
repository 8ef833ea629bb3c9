// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Google Play services cannot run
// on the JVM): a plain Service whose callbacks the app overrides; messages are delivered by calling
// onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
