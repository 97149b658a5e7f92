/*
 * Binder interface for the descriptor com.google.android.gms.dynamic.IObjectWrapper.
 * Stub.asInterface returns the local implementation when the binder lives in the same process;
 * otherwise it wraps the binder in ObjectWrapperProxy for cross-process calls.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {

    abstract class Stub extends zzb implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @NonNull
        public static ObjectWrapper asInterface(
                @NonNull
                        IBinder obj
        ) {
            // A null binder yields null.
            if (obj == null) {
                return null;
            }

            IInterface iInterface = obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");

            if (iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) iInterface;
            }

            return new ObjectWrapperProxy(obj);
        }
    }
}
