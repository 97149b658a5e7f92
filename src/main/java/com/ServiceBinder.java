/*
 * Binds and unbinds Android services through one process-wide instance and tracks plain
 * ServiceConnections in a concurrent map. Binding refuses explicit targets whose package is
 * stopped, records the connection, and removes the record again if binding throws or returns
 * false. Unbinding removes the record in a finally block and ignores the usual unbind exceptions.
 * WrappedServiceConnection instances bypass the map in both directions.
 */
package com;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class ServiceBinder {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    public static volatile ServiceBinder instance;
    public static final Object lock = new Object();
    @NonNull
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    /**
     * Return a unified instance.
     */
    @NonNull
    public static ServiceBinder getInstance() {
        // Checking once without the lock and once inside it creates at most one instance while
        // avoiding the lock after the first call.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        ServiceBinder conn = instance;
        Objects.requireNonNull(conn, "null reference");
        return conn;
    }

    public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // The executor overload is used only on Android Q or later and only when an executor is
        // given; otherwise the classic overload runs.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && executor != null) {
            return context.bindService(intent, i, executor, serviceConnection);
        }
        return context.bindService(intent, serviceConnection, i);
    }

    /**
     * @param context Local Context
     * @param intent  a specific {@link Intent}
     * @param serviceConnection  {@link ServiceConnection} connection
     * @param flags   Operation options for the binding.
     * @return whether bind success
     */
    public boolean bindService(@NonNull Context context, @NonNull Intent intent, @NonNull ServiceConnection serviceConnection, int flags) {
        // The context's class name is passed as a label, and the executor is always null, so this
        // path always takes the classic bind overload.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, true, null);
    }

    /**
     * @param context Local Context
     * @param serviceConnection  {@link ServiceConnection} connection
     */
    public void unbindService(@NonNull Context context, @NonNull ServiceConnection serviceConnection) {
        // Only tracked, unwrapped connections go through the map; anything else is passed straight
        // to Context.unbindService.
        if (!(serviceConnection instanceof WrappedServiceConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection serviceConnection1 = this.connections.get(serviceConnection);
                try {
                    context.unbindService(serviceConnection1);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException runtimeException) {
                }
            } finally {
                // The entry is removed even when unbinding throws, so a failed unbind still clears
                // tracking.
                connections.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignore) {
            }
        }
    }

    public final boolean bindServiceInternal(Context context, String startService, Intent intent, ServiceConnection serviceConnection, int flags, boolean isMHandler, Executor executor) {
        ComponentName componentName = intent.getComponent();
        // The stopped-package check applies only to intents with an explicit component.
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Do not bind to a package that is in the stopped state.
                if ((AppOpsProvider.get(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        boolean bound;
        if (!(serviceConnection instanceof WrappedServiceConnection)) {
            // The connection is recorded before binding, so the map already holds it while the
            // bind call runs.
            ServiceConnection putIfAbsent = connections.putIfAbsent(serviceConnection, serviceConnection);
            if (putIfAbsent != null && serviceConnection != putIfAbsent) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection,
                        startService, intent.getAction());
            }
            try {
                bound = bindServiceCompat(context, intent, serviceConnection, flags, executor);
            } catch (Throwable throwable) {
                // The two-argument remove drops the entry only while it still maps to this
                // connection; the throwable is then rethrown unchanged.
                connections.remove(serviceConnection, serviceConnection);
                throw throwable;
            }
            // A refused bind is untracked too, so unbindService will not try to unbind it later.
            if (!bound) {
                connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            // Wrapped connections are bound without any map bookkeeping.
            bound = bindServiceCompat(context, intent, serviceConnection, flags, executor);
        }
        return bound;
    }
}
