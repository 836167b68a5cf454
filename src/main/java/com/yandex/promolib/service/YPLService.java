/*
 * Bound service that client apps use through IYPLService. It keeps one BoundItem session per
 * calling uid and refreshes its configuration on each startUp. It then hands the session to
 * TaskHelper as a start-up task. Reports are forwarded to the YPLAdPromoter tracker when the
 * promoter is initialized. On unbind, the session whose package name equals the bind intent's
 * authority is killed and removed. The service also starts itself from onCreate, so it is started
 * as well as bound.
 */
package com.yandex.promolib.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.SparseArray;

import com.yandex.promolib.YPLAdPromoter;
import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.tasks.ReportHelper;
import com.yandex.promolib.tasks.TaskHelper;
import com.yandex.promolib.utils.BoundUtils;

public class YPLService extends Service {

    private final static String logTag = YPLService.class.getSimpleName();

    private TaskHelper sessionManager;

    private SparseArray<BoundItem> sessions; // calling uid -> session

    /**
     * Writes to sessions in obtainSession and onUnbind are made under this lock.
     */
    private Object sessionLock = new Object();

    /**
     * Holds the receiver most recently passed by any client; it replaces the previous one for the
     * whole service.
     */
    private ResultReceiver resultReceiver = null;

    /**
     * Starting itself keeps the service started after clients unbind; because onStartCommand
     * returns START_NOT_STICKY, the system does not recreate it after killing it.
     */
    private void restartService() {
        Intent intent = new Intent(getApplicationContext(), this.getClass());
        startService(intent);
    }

    private final IYPLService.Stub binder = new IYPLService.Stub() {

        // Clients with an old or unknown library API level get their campaigns backed up.
        private void sendBackupIntent(final YPLConfiguration configuration) {
            final Integer integer = configuration.getLibraryApiLevel();
            if (integer == null || integer.intValue() < 160) {
                // The intent is limited to this app's package, and carries the client package as
                // SYNC_DATA with the same CAUSE key that YPLCommandsService maps to
                // OnTimeToBackupDataCommand.
                Intent i = new Intent("com.yandex.promolib.intent.action.YPLBackupDataService");
                i.setPackage(getPackageName());
                i.putExtra("CAUSE", "CAUSE_CAMPAIGNS_NEED_BACKUP");
                i.putExtra("SYNC_DATA", configuration.getPkg());
                startService(i);
            }
        }

        // Looks up the session by the binder caller's uid. On a miss, BoundUtils builds one, which
        // is cached only if it is not null. Configuration and internal config are reapplied on
        // every call, even to a cached session. The result is null when the uid cannot be
        // resolved.
        public BoundItem obtainSession(final YPLConfiguration configuration, final Bundle runtimeConfig) {
            BoundItem res = sessions.get(Binder.getCallingUid());
            if (res == null) {
                res = BoundUtils.findAndInitByUid(getApplicationContext(), getPackageManager(), Binder.getCallingUid());
                if (res != null) {
                    synchronized (sessionLock) {
                        sessions.put(Binder.getCallingUid(), res);
                    }
                }
            }
            if (res != null) {
                res.setConfig(configuration);
                res.setInternalConfig(InternalConfig.getFromBundle(runtimeConfig));
            }

            // A receiver found in runtimeConfig replaces the service-wide one and is passed to
            // TaskHelper; when none is found, the previous receiver stays.
            final ResultReceiver resultReceiver = ReceiverExtras.fromBundle(runtimeConfig);

            if (resultReceiver != null) {
                YPLService.this.resultReceiver = resultReceiver;
                sessionManager.setReceiver(YPLService.this.resultReceiver);
            }
            return res;
        }


        @Override
        public void report(YPLConfiguration configuration, Bundle bundle) throws RemoteException {
            // The caller's bundle is modified in place, adding the API level before it is
            // forwarded.
            final Integer apiLevel = configuration.getLibraryApiLevel();
            if (apiLevel != null) {
                bundle.putInt("REPORT_API_LEVEL", apiLevel.intValue());
            }
            // When the promoter is not initialized, the report is dropped.
            if (YPLAdPromoter.isInitialized()) {
                final YPLAdPromoter promoter = YPLAdPromoter.getInstance(YPLService.this);
                ReportHelper.report(
                    promoter.getPromolibraryTracker(),
                    configuration.getUUID(), bundle);

            }
        }

        @Override
        public void startUp(YPLConfiguration configuration, Bundle runtimeConfig)
            throws RemoteException {
            // The backup intent is sent before the session is obtained and queued as a start-up
            // task.
            sendBackupIntent(configuration);
            final BoundItem cs = obtainSession(configuration, runtimeConfig);
            sessionManager.addSturtUpTask(cs);
        }

    };


    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        // The bind intent must carry data whose authority is a client package name. Only the first
        // session with that package is killed and removed.
        final String authority = intent.getData().getEncodedAuthority();
        synchronized (sessionLock) {
            final int n = sessions.size();
            int i = 0;
            int k = -1;
            for (; i < n; ++i) {
                final int key = sessions.keyAt(i);
                final BoundItem cs = sessions.get(key);
                if (cs.getPackageName().equals(authority)) {
                    k = key;
                    break;
                }
            }

            if (-1 != k) {
                sessions.get(k).kill();
                sessions.remove(k);
            }
        }

        // Returning true makes the system call onRebind when clients bind again later.
        return true;
    }

    @Override
    public void onRebind(final Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Both are created before restartService, so they exist before any client can bind or
        // start the service.
        sessions = new SparseArray<BoundItem>();
        sessionManager = new TaskHelper(getApplicationContext());

        restartService();
    }

    @Override
    public void onDestroy() {
        // Stops the task helper; the sessions in the array are not killed one by one here.
        sessionManager.kill();

        super.onDestroy();
    }

}
