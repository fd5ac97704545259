/*
 * Tracks service bindings through a process-wide singleton, so each binding can be undone later
 * with the connection object the caller holds. bindWithTracking refuses packages in the stopped
 * state and records tracked connections in a concurrent map. On API 29 and later it binds through
 * the given executor, when there is one. unbindService looks the connection up in the same map and
 * removes it even when unbinding fails. Connections of type UntrackedConnection bypass the map in
 * both methods.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import client.UntrackedConnection;

import compat.BindingCompat;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import wrappers.ComposeRetain;
import wrappers.PackageLookup;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance = null;
    public static final Object lock = new Object();
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        // Double-checked locking over a volatile field, so only one tracker is created.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        ComposeRetain.retain(tracker);
        return tracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // Uses the caller's class name for the log message and passes no executor, so binding
        // always goes through Context.bindService.
        return bindWithTracking(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                try {
                    // Unbinds the value stored under this key, which is the connection object
                    // recorded at bind time.
                    context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
            } finally {
                // Runs even when unbinding throws, so a failed unbind still removes the connection
                // from the map.
                this.connections.remove(serviceConnection);
            }
            return;
        }
        try {
            // Untracked connections, and tracked ones that were never recorded, are unbound
            // directly, and the listed exceptions are swallowed.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public final boolean bindWithTracking(Context context, String caller, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // The stopped check applies only to intents with an explicit component. A package the
            // PackageManager cannot find is not refused, and binding goes ahead.
            try {
                // Refuse to bind to a package that is in the stopped state
                if ((PackageLookup.forContext(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (!(serviceConnection instanceof UntrackedConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connections;
            // The map stores each connection as both key and value. putIfAbsent returns any
            // existing entry, and a warning is logged only when an equal but distinct connection
            // was already present, not when the same object binds twice.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, caller, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    if (!context.bindService(intent, serviceConnection, i)) {
                        // The two-argument remove drops the entry only while it still maps to this
                        // connection.
                        concurrentHashMap.remove(serviceConnection, serviceConnection);
                        return false;
                    }
                } else if (!BindingCompat.bindWithExecutor(i, context, intent, serviceConnection, executor)) {
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                    return false;
                }
                return true;
            } catch (Throwable th) {
                // A thrown exception also removes the map entry before it propagates.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        }
        if (executor == null) {
            executor = null;
        }
        return (Build.VERSION.SDK_INT < 29 || executor == null) ? context.bindService(intent, serviceConnection, i) : BindingCompat.bindWithExecutor(i, context, intent, serviceConnection, executor);
    }
}
