// Stand-in for Firebase Messaging's FirebaseMessagingService (firebase-messaging; the served AAR needs
// Google Play services and Google's servers, which this host lacks). The host delivers a push
// message by calling onMessageReceived and a new device token by calling onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
