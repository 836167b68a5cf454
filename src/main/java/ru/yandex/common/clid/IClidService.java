/*
 * Binder interface that lets one process ask another for its list of ClidItem values. Stub is the
 * receiving side. asInterface returns the local object when caller and service share a process;
 * otherwise it wraps the binder in Proxy, which marshals the call. onTransact unmarshals the call
 * and runs the implementation. Both sides must use the same descriptor and transaction code.
 */
package ru.yandex.common.clid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * IClidService interface.
 */
public interface IClidService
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
     * IClidService stub implementation.
     */
    public static abstract class Stub
        extends Binder
        implements IClidService
    {
        /**
         * Proxy writes this as the interface token, and enforceInterface in onTransact checks it;
         * a mismatch makes the call fail.
         */
        private static final String CLID_DESCRIPTOR = "ru.yandex.common.clid.IClidService";

        /**
         * This is the only call code, and Proxy and onTransact must agree on it.
         */
        static final int TRANSACTION_getClidItems = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * C-'tor.
         */
        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface finds it from
            // within the same process.
            attachInterface(this, CLID_DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Get IClidService interface.
         *
         * @param obj Binder to create IClidService from.
         *
         * @return Resulting IClidService object.
         */
        public static IClidService asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }

            // This is non-null only when the binder lives in this process, and then no marshalling
            // is needed.
            final IInterface iin = obj.queryLocalInterface(CLID_DESCRIPTOR);

            if (iin != null && iin instanceof IClidService) {
                return (IClidService) iin;
            }

            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException
        {
            switch (code) {
                // Answers the framework's descriptor query without calling the implementation.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(CLID_DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getClidItems: {
                    data.enforceInterface(CLID_DESCRIPTOR);
                    final List<ClidItem> _result = this.getClidItems();
                    // The no-exception header must come before the list, because Proxy calls
                    // readException before it reads the list.
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * IClidService proxy implementation.
         */
        static class Proxy
            implements IClidService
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
                    // Rethrows any exception the remote side wrote into the reply, before the list
                    // is read.
                    _reply.readException();
                    _result = _reply.createTypedArrayList(ClidItem.CREATOR);
                }
                finally {
                    // The parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
