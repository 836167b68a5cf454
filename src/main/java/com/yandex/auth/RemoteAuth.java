/*
 * Marks the remote authentication binder with a descriptor; Stub attaches itself under it, so a
 * caller in the same process gets the stub itself back from queryLocalInterface.
 */
package com.yandex.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder that other account manager apps get from the authentication service under
 * "com.yandex.accounts.RemoteAuthenticationService".
 */
public interface RemoteAuth extends IInterface {
    String DESCRIPTOR = "com.yandex.auth.RemoteAuth";

    abstract class Stub extends Binder implements RemoteAuth {
        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
