/*
 * Sends ACTION_ACCOUNTS_CHANGED as a package-targeted broadcast to every application in every
 * group from Sso, skipping this application. It logs one analytics event per broadcast, tagged
 * with the receiving package.
 */
package com.yandex.passport.internal.sso.announcing;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.sso.PackageSignatureChecker;
import com.yandex.passport.internal.sso.Sso;
import com.yandex.passport.internal.sso.SsoGroup;

import java.util.Collections;

/**
 * Tells the applications that share accounts with this one that its accounts changed, so that
 * they fetch them: a broadcast to each of them.
 */
public class SsoAnnouncer2 {

    /**
     * Receivers must filter on this exact action string.
     */
    public static final String ACTION_ACCOUNTS_CHANGED = "com.yandex.passport.sso.ACCOUNTS_CHANGED";

    /**
     * Decides which analytics event each broadcast logs.
     */
    public enum AnnounceReason {
        BOOTSTRAP, BACKUP
    }

    private final Context context;
    private final Sso sso;
    private final AccountCache accountCache;

    public SsoAnnouncer2(Context context, Sso sso, AccountCache accountCache) {
        this.context = context;
        this.sso = sso;
        this.accountCache = accountCache;
    }

    public void announce(AnnounceReason reason) {
        for (SsoGroup group : sso.getGroups()) {
            for (PackageSignatureChecker application : group.getApplications()) {
                // The groups can list this application too, so its own package is skipped to avoid
                // announcing to itself.
                if (application.getPackageName().equals(context.getPackageName())) {
                    continue;
                }
                Intent intent = new Intent(ACTION_ACCOUNTS_CHANGED);
                // setPackage limits delivery to that one application, so other installed apps do
                // not receive the broadcast.
                intent.setPackage(application.getPackageName());
                context.sendBroadcast(intent);
                // BOOTSTRAP logs SEND_BROADCAST_IN_BOOTSTRAP and any other reason logs
                // SEND_BROADCAST_IN_BACKUP. A package listed in two groups gets two broadcasts and
                // two events.
                accountCache.tracker.reportEvent(
                        reason == AnnounceReason.BOOTSTRAP ? Events.Sso.SEND_BROADCAST_IN_BOOTSTRAP : Events.Sso.SEND_BROADCAST_IN_BACKUP,
                        Collections.singletonMap("remote_package_name", application.getPackageName()));
            }
        }
    }
}
