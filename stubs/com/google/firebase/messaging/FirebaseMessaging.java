// Stand-in for Firebase Messaging's FirebaseMessaging (firebase-messaging; the served AAR needs Google
// Play services and Google's servers, which this host lacks): hands out this app instance's device
// token, issued once per process.
package com.google.firebase.messaging;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The token as a completed task, as the library's getToken() gives it. */
    public TokenTask getToken() {
        return new TokenTask(token);
    }

    /** blockingGetToken under its obfuscated name. */
    public String a() {
        return token;
    }

    /** The completed token task: listeners added to it run at once with the token. */
    public static final class TokenTask {
        private final String result;

        TokenTask(String result) {
            this.result = result;
        }

        public TokenTask addOnSuccessListener(OnSuccessListener<String> listener) {
            listener.onSuccess(result);
            return this;
        }
    }

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }
}
