/*
 * Announces this package's install or update to the other copies of the library by broadcasting an
 * action that carries its own package name. On receiving any broadcast, it starts a refetch of the
 * other applications' clids through ClidService.
 */
package ru.yandex.common.clid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.SearchLibInternalCommon;

/**
 * Tells the other applications with the library that this one was installed or updated, so that
 * they fetch its clids again; and fetches theirs when they tell the same, or a package comes or
 * goes.
 */
public class ClidBroadcastReceiver extends BroadcastReceiver {

    static final String ACTION_INSTALL = "ru.yandex.common.clid.intent.action.INSTALL";
    static final String ACTION_UPDATE = "ru.yandex.common.clid.intent.action.UPDATE";
    static final String EXTRA_PACKAGE = "ru.yandex.common.clid.EXTRA_PACKAGE";

    public static void handleInstall(final Context context) {
        notifyOthers(context, ACTION_INSTALL);
    }

    public static void handleUpdate(final Context context) {
        notifyOthers(context, ACTION_UPDATE);
    }

    private static void notifyOthers(final Context context, final String action) {
        context.sendBroadcast(new Intent(action).putExtra(EXTRA_PACKAGE, context.getPackageName()));
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        SearchLibInternalCommon.logIntent("ClidBroadcastReceiver", "onReceive", intent);
        // The broadcast this package sent also reaches its own receiver, so the one carrying its
        // own package name is dropped; an intent without the extra never matches and always
        // triggers the refetch.
        if (context.getPackageName().equals(intent.getStringExtra(EXTRA_PACKAGE))) {
            return;
        }
        ClidService.startToUpdate(context);
    }
}
