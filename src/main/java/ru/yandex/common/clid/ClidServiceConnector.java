/*
 * Delivers one intent to another application's ClidService over a short-lived binding: bind, wait
 * on a latch for the binder, call the service once, then unbind. Each call makes its own
 * Connection, so concurrent calls share nothing but the context. The calling thread blocks while
 * it waits. Android delivers ServiceConnection callbacks on the main thread, so a call made from
 * that thread would sit out the whole timeout.
 */
package ru.yandex.common.clid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.util.Log;

/**
 * Talks to the {@link ClidService} of other applications with the library.
 */
public class ClidServiceConnector {
    private static final String TAG = "[SL:ClidServiceConnector]";
    /**
     * Upper bound, in seconds, on the wait for onServiceConnected in each send.
     */
    private static final long CONNECT_TIMEOUT_SECONDS = 10;

    @NonNull
    final Context context;
    @NonNull
    final ClidManager manager;

    public ClidServiceConnector(@NonNull final Context context, @NonNull final ClidManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /**
     * Binds the package's clid service, hands it the intent and unbinds; blocks until that is done
     * or the service doesn't answer in time.
     *
     * @return whether the intent was delivered
     */
    boolean sendIntent(@NonNull final String packageName, @NonNull final Intent intent) throws InterruptedException {
        final Connection connection = new Connection();
        final Intent bindIntent = new Intent().setComponent(
                new ComponentName(packageName, ClidService.class.getName()));
        boolean bound = false;
        try {
            // BIND_AUTO_CREATE starts the remote service if it isn't running. A false result means
            // the component can't be bound, and the connection is then never unbound.
            bound = context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
            // A timed-out latch and a disconnect that cleared service both count as not delivered.
            // An interrupt during await goes to the caller as InterruptedException.
            if (!bound || !connection.connected.await(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    || connection.service == null) {
                return false;
            }
            connection.service.sendIntent(intent);
            return true;
        } catch (final RemoteException | SecurityException e) {
            Log.error(TAG, "Couldn't send intent to " + packageName, e);
            return false;
        } finally {
            // Unbinds only after a successful bind, because unbindService rejects a connection
            // that was never bound.
            if (bound) {
                context.unbindService(connection);
            }
        }
    }

    private static final class Connection implements ServiceConnection {
        /**
         * Counted down only on the first connect; a later reconnect doesn't reset it.
         */
        final CountDownLatch connected = new CountDownLatch(1);
        /**
         * Volatile because the callback thread writes it while the thread waiting in sendIntent
         * reads it.
         */
        volatile IClidServiceV2 service;

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder binder) {
            service = IClidServiceV2.Stub.asInterface(binder);
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            service = null;
        }
    }
}
