package com.yandex.promolib.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.promolib.YPLConfiguration;

/**
 * The binder interface of the promo service (YPLService), as the AIDL compiler lays it out: a
 * client starts its session (startUp) and hands reports on (report), each with its configuration
 * and a bundle. Stub is the service side, asInterface() gives the client a proxy, or the Stub
 * itself within one process.
 */
public interface IYPLService extends IInterface {

    void report(YPLConfiguration configuration, Bundle bundle) throws RemoteException;

    void startUp(YPLConfiguration configuration, Bundle runtimeConfig) throws RemoteException;

    abstract class Stub extends Binder implements IYPLService {
        private static final String DESCRIPTOR = "com.yandex.promolib.service.IYPLService";
        static final int TRANSACTION_report = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startUp = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IYPLService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IYPLService) {
                return (IYPLService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_report:
                case TRANSACTION_startUp: {
                    data.enforceInterface(DESCRIPTOR);
                    final YPLConfiguration configuration = data.readInt() != 0
                            ? YPLConfiguration.CREATOR.createFromParcel(data) : null;
                    final Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    if (code == TRANSACTION_report) {
                        report(configuration, bundle);
                    } else {
                        startUp(configuration, bundle);
                    }
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IYPLService {
            private final IBinder mRemote;

            Proxy(final IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void report(final YPLConfiguration configuration, final Bundle bundle) throws RemoteException {
                call(TRANSACTION_report, configuration, bundle);
            }

            @Override
            public void startUp(final YPLConfiguration configuration, final Bundle runtimeConfig)
                    throws RemoteException {
                call(TRANSACTION_startUp, configuration, runtimeConfig);
            }

            private void call(final int code, final YPLConfiguration configuration, final Bundle bundle)
                    throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeOptional(data, configuration);
                    writeOptional(data, bundle);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private static void writeOptional(final Parcel data, final android.os.Parcelable value) {
                if (value != null) {
                    data.writeInt(1);
                    value.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }
        }
    }
}
