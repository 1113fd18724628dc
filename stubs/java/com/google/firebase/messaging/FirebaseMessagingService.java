// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging 22.0.0).
// The real service is started by Google Play services when a push arrives from the Firebase
// backend; neither exists in this build (see the README). Only the members the
// app's BrivilorPushNotificationManager overrides are kept; a test calls onMessageReceived
// directly with a RemoteMessage, as the real service would.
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
