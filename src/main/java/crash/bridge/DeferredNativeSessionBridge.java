/*
 * An a_2 that forwards queries to a delegate held in an AtomicReference, answering with
 * EMPTY_SESSION or false while none is set. No method here writes delegate. The constructor
 * registers a callback holding this with the native source. d never touches the delegate: it logs
 * and queues the open-session request on that source instead.
 */
package crash.bridge;

import A4.z_2;

import C2.i_2;

import U4.q_2;

import X4.a_2;

import android.util.Log;

import app.strings.StringFormatter;

import c5.c0_2;

import java.util.concurrent.atomic.AtomicReference;

import s5.b_2;

public final class DeferredNativeSessionBridge implements a_2 {

    public static final z_2 EMPTY_SESSION = new z_2((Object) null);
    public final AtomicReference<a_2> delegate = new AtomicReference<>(null);
    public final b_2 nativeSource;

    public DeferredNativeSessionBridge(b_2 nativeSource) {
        this.nativeSource = nativeSource;
        ((q_2) nativeSource).a(new com.appsflyer.internal.c_2(29, this));
    }

    public final z_2 a(String sessionId) {
        // Reading the reference once into a local keeps the null check and the call on the same
        // object if delegate changes concurrently.
        a_2 provider = (a_2) this.delegate.get();
        return provider == null ? EMPTY_SESSION : provider.a(sessionId);
    }

    public final boolean b() {
        a_2 provider = (a_2) this.delegate.get();
        return provider != null && provider.b();
    }

    public final boolean c(String sessionId) {
        a_2 provider = (a_2) this.delegate.get();
        return provider != null && provider.c(sessionId);
    }

    public final void d(String sessionId, String workflow, long unixTimestamp, c0_2 callback) {
        String message = StringFormatter.concat("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((q_2) this.nativeSource).a(new i_2(sessionId, workflow, unixTimestamp, callback, 3));
    }
}
