/*
 * Runs the startup SSO sequence: for each group, it syncs with the group's applications in order
 * until one sync completes without an exception. It then reconciles accounts, syncs the resulting
 * hub users, and announces with the BOOTSTRAP reason. Exceptions from the per-application syncs
 * are caught and the next application is tried. Exceptions from the final three calls reach the
 * caller.
 */
package com.yandex.passport.internal.sso

import com.yandex.passport.internal.core.accounts.AccountSynchronizer2
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer2

class SsoBootstrapper(
    private val ssoResolver: Sso,
    private val ssoAnnouncer: SsoAnnouncer2,
    private val ssoAccountsSyncHelper: SsoAnnouncer,
    private val immediateAccountsRetriever: AccountSynchronizer2
) {

    fun bootstrap() {
        for (group in ssoResolver.groups) {
            for (application in group.applications) {
                // Try each application of the group until one sync succeeds
                try {
                    ssoAccountsSyncHelper.sync(
                        application.packageName, SsoAnnouncer.SyncTrigger.BOOTSTRAP
                    )
                    break
                } catch (e: Exception) {
                    StringBuilder("Failed to sync acction with ").append(application.packageName)
                }
            }
        }

        val hub = immediateAccountsRetriever.reconcile()
        ssoAccountsSyncHelper.sync(hub.users)
        ssoAnnouncer.announce(SsoAnnouncer2.AnnounceReason.BOOTSTRAP)
    }

    companion object {
        private val TAG = SsoBootstrapper::class.java.simpleName
    }

}
