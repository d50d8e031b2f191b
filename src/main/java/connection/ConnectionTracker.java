/*
 * Wraps bindService and unbindService behind one lazily created instance. bind first checks the
 * target package's flags, binds y0_2 connections directly, and otherwise records the connection in
 * connectionMap before binding, dropping the entry if binding fails or throws. unbind unbinds a
 * tracked connection through the map and removes its entry; untracked and y0_2 connections are
 * unbound directly, and the three listed exception types are swallowed.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import e3.d_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import z2.l_2;
import z2.y0_2;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Maps each tracked ServiceConnection to itself, as bind stores it; unbind reads the value
     * back.
     */
    public final ConcurrentHashMap connectionMap = new ConcurrentHashMap();

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // The finally clause removes the entry after the return, so a tracked connection leaves
        // the map on its first unbind; the direct call below runs only for untracked or y0_2
        // connections.
        if (!(serviceConnection instanceof y0_2) && this.connectionMap.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService((ServiceConnection) this.connectionMap.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                }
                return;
            } finally {
                this.connectionMap.remove(serviceConnection);
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
        }
    }

    public final boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A NameNotFoundException skips this check, and binding goes ahead.
            try {
                // refuse to bind into a package that is in the stopped state
                if ((d_2.a(context).a(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (serviceConnection instanceof y0_2) {
            // On API 29 and above with an executor, the Executor overload runs through
            // CompatHelper; otherwise the three-argument bindService runs. y0_2 connections never
            // enter the map.
            return (Build.VERSION.SDK_INT >= 29) && executor != null ? CompatHelper.bindServiceCompat(flags, context, intent, serviceConnection, executor) : context.bindService(intent, serviceConnection, flags);
        }
        ConcurrentHashMap concurrentHashMap = this.connectionMap;
        // The connection is its own key and value; putIfAbsent returns any existing value, and the
        // warning fires only when an equal but different object is already stored.
        ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
        }
        try {
            if ((Build.VERSION.SDK_INT >= 29) && executor != null) {
                if (CompatHelper.bindServiceCompat(flags, context, intent, serviceConnection, executor)) {
                    return true;
                }
            } else if (context.bindService(intent, serviceConnection, flags)) {
                return true;
            }
        } catch (Throwable th) {
            // A throwing bind removes the entry before rethrowing, so the failed connection is not
            // left in the map.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw th;
        }
        concurrentHashMap.remove(serviceConnection, serviceConnection);
        return false;
    }

    public static ConnectionTracker getInstance() {
        // The unlocked read skips the lock once the instance exists, and the second check under
        // the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        l_2.d(connectionTracker);
        return connectionTracker;
    }
}
