/*
 * Manages a bound connection to a YPL service chosen by ServiceUtils. It exposes the remote
 * IYPLService once the framework delivers it, and passes connect and disconnect events to
 * registered listeners. Calls forwarded to the remote service first check, through
 * isConnectedToMaster, that the bound package is the master YPL package, and unbind otherwise. A
 * task posted on a handler can tear everything down after a delay: scheduleKill(true) arms it and
 * scheduleKill(false) cancels it.
 */
package com.yandex.promolib.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.utils.ServiceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YPLConnector {
    public interface ConnectionListener {
        void onServiceConnected();
        void onServiceDisconnected();
    }

    private static final String TAG = YPLConnector.class.getSimpleName();

    Context mCtx;
    /**
     * Becomes true only in onServiceConnected, and false on disconnect or in unbindService, so
     * bindService keeps issuing binds until a connection has arrived.
     */
    boolean mBound = false;

    IYPLService mService = null;
    String mServicePkg = null;
    List mConnectionListeners = null;

    final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBound = true;
            mService = IYPLService.Stub.asInterface(service);
            mServicePkg = className.getPackageName();

            // The listeners are copied first, so a listener can add or remove listeners inside its
            // callback without breaking the iteration.
            ArrayList tmpQueue = new ArrayList(mConnectionListeners);
            Iterator it = tmpQueue.iterator();
            while(it.hasNext()) {
                ConnectionListener listener = (ConnectionListener)it.next();
                listener.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBound = false;
            mService = null;

            ArrayList tmpQueue = new ArrayList(mConnectionListeners);
            Iterator it = tmpQueue.iterator();
            while(it.hasNext()) {
                ConnectionListener listener = (ConnectionListener)it.next();
                listener.onServiceDisconnected();
            }
        }
    };


    private Handler mTaskHandler;
    /**
     * Unbinds if needed, then calls stopYplRunningServicesSelf with a null package. Exceptions are
     * swallowed so a failure cannot escape onto the handler's thread.
     */
    private Runnable mKillRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (mCtx != null && mConnection != null) {
                    unbindService();
                }

                ServiceUtils.stopYplRunningServicesSelf(mCtx, null);
            } catch (Exception e) {
            }
        }};


    public YPLConnector(Context ctx) {
        mCtx = ctx;

        mConnectionListeners = new ArrayList();
        // The no-argument Handler is tied to the looper of the thread running this constructor, so
        // the kill task later runs on that thread.
        mTaskHandler = new Handler();
    }

    private void forceClearService() {
        mService = null;
        mServicePkg = null;
    }

    private void killImpedingYplServices() {
        if (mService == null) {
            return;
        }

        String masterService = ServiceUtils.findSuitableYPLMasterPkg(mCtx, null);
        boolean success = ServiceUtils.stopYplRunningServicesSelf(mCtx, masterService);
        // The connection is kept only when stopping succeeded and the bound package equals the
        // master package; otherwise it unbinds and clears the service, so callers see no
        // connection. Example: bound to package A while the master is B, so mServicePkg differs
        // and the connection is dropped.
        if (mServicePkg == null ||
                !success || !mServicePkg.equals(masterService)) {
            unbindService();
            forceClearService();
        }
    }


    public void addConnectionListener(ConnectionListener listener) {
        mConnectionListeners.add(listener);
    }

    public void bindService() {
        if (!mBound) {
            Intent intent = ServiceUtils.findSuitableYPLService(mCtx);
            try {
                mCtx.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
            }
        }
    }

    public IYPLService getConnection() {
        return mService;
    }

    public boolean isBound() {
        return mBound;
    }

    public boolean isConnected() {
        return mService != null;
    }

    /*
     * Drops the current connection first unless it is bound to the master YPL service.
     */
    public boolean isConnectedToMaster() {
        killImpedingYplServices();

        return mService != null;
    }

    public void removeConnectionListener(ConnectionListener listener) {
        mConnectionListeners.remove(listener);
    }

    public void report(YPLConfiguration config, Bundle b) throws RemoteException {
        if (isConnectedToMaster()) {
            try {
                mService.report(config, b);
            } catch (RemoteException e) {
                throw e;
            }
        }
    }

    public void scheduleKill(boolean start) {
        // Removing first keeps at most one kill pending, and each call restarts the 3000 ms delay.
        mTaskHandler.removeCallbacks(mKillRunnable);
        if (start) {
            mTaskHandler.postDelayed(mKillRunnable, 3000);
        }
    }

    public void startUp(YPLConfiguration config, Bundle b) throws RemoteException {
        if (isConnectedToMaster()) {
            try {
                mService.startUp(config, b);
            } catch (RemoteException e) {
                throw e;
            }
        }
    }

    public void unbindService() {
        if (mBound) {
            try {
                mCtx.unbindService(mConnection);
            } catch (Exception e) {
            }

            mBound = false;
        }
    }
}
