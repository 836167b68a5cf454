/*
 * Binder interface with two calls: fetching ClidItem values from another process, and sending that
 * process an Intent. asInterface returns the local implementation within the same process and a
 * Proxy otherwise. Proxy writes the descriptor token and the arguments into a parcel and
 * transacts. Stub.onTransact checks the token, reads the arguments back in the same order, and
 * calls the implementation. A null Intent travels as a zero flag and arrives as null.
 */
package ru.yandex.common.clid;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * IClidServiceV2 interface.
 */
public interface IClidServiceV2
    extends IInterface
{
    /**
     * Get clid items.
     *
     * @return List of ClidItem.
     */
    List<ClidItem> getClidItems()
        throws RemoteException;

    /**
     * Send intent to clid service provider.
     *
     * @throws RemoteException
     */
    void sendIntent(final Intent intent)
        throws RemoteException;

    /**
     * IClidServiceV2 stub implementation.
     */
    public static abstract class Stub
        extends Binder
        implements IClidServiceV2
    {
        /**
         * This differs from IClidService's descriptor, so enforceInterface and queryLocalInterface
         * never accept a binder of one kind as the other.
         */
        private static final String CLID_DESCRIPTOR = "ru.yandex.common.clid.IClidServiceV2";

        /**
         * The codes follow FIRST_CALL_TRANSACTION in method order; the Proxy and onTransact at
         * both ends must use the same numbers.
         */
        static final int TRANSACTION_getClidItems = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_sendIntent = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * C-'tor.
         */
        public Stub() {
            // Registers this object under the descriptor, so asInterface can return it directly to
            // callers in the same process.
            attachInterface(this, CLID_DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Get ClidServiceV2 interface.
         *
         * @param obj Binder to create ClidServiceV2 from.
         *
         * @return Resulting ClidServiceV2 object.
         */
        public static IClidServiceV2 asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }

            // This is non-null only when the binder lives in this process, and then the object is
            // returned without a Proxy.
            final IInterface iface = obj.queryLocalInterface(CLID_DESCRIPTOR);

            if (iface != null && iface instanceof IClidServiceV2) {
                return (IClidServiceV2) iface;
            }

            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(CLID_DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getClidItems: {
                    // Each call code checks the token first, so a parcel written for another
                    // interface is rejected before any argument is read.
                    data.enforceInterface(CLID_DESCRIPTOR);
                    final List<ClidItem> _result = this.getClidItems();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_sendIntent: {
                    data.enforceInterface(CLID_DESCRIPTOR);
                    final Intent _arg0;
                    // An int flag comes before the Intent: 1 means an Intent follows and 0 means
                    // null, matching how Proxy.sendIntent writes it.
                    if (0 != data.readInt()) {
                        _arg0 = Intent.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.sendIntent(_arg0);
                    // The header is written even with no return value, because the caller's
                    // readException expects it.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * IClidServiceV2 proxy implementation.
         */
        static class Proxy
            implements IClidServiceV2
        {
            private IBinder remote;

            /**
             * C-'tor.
             *
             * @param remote Remote binder interface.
             */
            Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public final List<ClidItem> getClidItems()
                throws RemoteException
            {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                final List<ClidItem> _result;
                try {
                    _data.writeInterfaceToken(CLID_DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getClidItems, _data, _reply, 0);
                    _reply.readException();
                    // createTypedArrayList reads the list that writeTypedList wrote on the stub
                    // side.
                    _result = _reply.createTypedArrayList(ClidItem.CREATOR);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void sendIntent(final Intent intent)
                throws RemoteException
            {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(CLID_DESCRIPTOR);
                    // Writes the presence flag that onTransact reads before deciding whether to
                    // unparcel an Intent.
                    if (null != intent) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make the call synchronous: the caller waits for the reply, which
                    // carries any remote exception.
                    remote.transact(Stub.TRANSACTION_sendIntent, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    // Recycled in finally, so the pooled parcels go back even when the transaction
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
