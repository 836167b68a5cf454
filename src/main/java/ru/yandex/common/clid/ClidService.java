/*
 * A start with the update action hands the refetch to the shared ClidRetriever and stops at once,
 * since the fetch runs on the retriever's executor. Binding returns a stub with two calls:
 * getClidItems hands out this package's own records, and sendIntent applies a pushed bundle to the
 * CommonPreferences named by the intent's id extra.
 */
package ru.yandex.common.clid;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;

/**
 * Service of the clid exchange between the applications with the library. Started, it fetches
 * the clids of the other applications again; bound, it gives this application's clids and takes
 * the common preferences that another application pushes ({@link ClidServiceConnector}).
 */
public class ClidService extends Service {
    private static final String TAG = "[SL:ClidService]";

    static final String ACTION_UPDATE = "ru.yandex.common.clid.intent.action.UPDATE";
    static final String ACTION_SYNC_PREFERENCES = "ru.yandex.common.clid.intent.action.SYNC_PREFERENCES";
    static final String EXTRA_PREFERENCES_ID = "ru.yandex.common.clid.EXTRA_PREFERENCES_ID";
    static final String EXTRA_PREFERENCES = "ru.yandex.common.clid.EXTRA_PREFERENCES";

    /**
     * Fetches the clids of the other applications again.
     */
    public static void startToUpdate(final Context context) {
        final Intent intent = new Intent(context, ClidService.class).setAction(ACTION_UPDATE);
        try {
            context.startService(intent);
        } catch (final IllegalStateException e) {
            // not allowed to start services in the background: update in this process directly
            SearchLibInternalCommon.getClidRetriever().update();
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        SearchLibInternalCommon.logIntent("ClidService", "onStartCommand", intent);
        // Any other action, or a null intent, does nothing but stop.
        if (intent != null && ACTION_UPDATE.equals(intent.getAction())) {
            SearchLibInternalCommon.getClidRetriever().update();
        }
        // Stops only for this start id, so a newer start that arrived meanwhile keeps the service
        // running.
        stopSelf(startId);
        // The system won't restart it after killing it; there is no pending work to redo.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    private final IClidServiceV2.Stub binder = new IClidServiceV2.Stub() {
        @Override
        public List<ClidItem> getClidItems() {
            try {
                // Only local records are shared, never the ones fetched from others, so the
                // exchange doesn't echo records back.
                return SearchLibInternalCommon.getClidManager().getLocalClidItems();
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupted call returns null to the remote caller after restoring the flag.
                return null;
            }
        }

        @Override
        public void sendIntent(final Intent intent) {
            if (intent != null && ACTION_SYNC_PREFERENCES.equals(intent.getAction())) {
                final Bundle preferences = intent.getBundleExtra(EXTRA_PREFERENCES);
                final CommonPreferences target =
                        SearchLibInternalCommon.getCommonPreferences(intent.getStringExtra(EXTRA_PREFERENCES_ID));
                // A bundle for an unknown preferences id, or an intent without a bundle, is logged
                // and ignored.
                if (target != null && preferences != null) {
                    target.applyBundleUpdates(preferences);
                } else {
                    Log.warn(TAG, "Unknown preferences: " + intent.getStringExtra(EXTRA_PREFERENCES_ID));
                }
            }
        }
    };
}
