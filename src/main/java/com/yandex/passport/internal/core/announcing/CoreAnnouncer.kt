/*
 * Publishes account changes found by comparing the current accounts with the backup.
 * announceDifference takes the backup's difference and passes each change to the self announcer.
 * When SSO is wanted and something changed, it also records last actions per account and triggers
 * an SSO announcement. announce and announceChange then send a broadcast through the notifier.
 * Calls to announceDifference are serialized on the instance.
 */
package com.yandex.passport.internal.core.announcing

import com.yandex.passport.internal.DefaultHelper
import com.yandex.passport.internal.MasterAccountImpl
import com.yandex.passport.internal.analytics.Events
import com.yandex.passport.internal.analytics.Events.EventBase
import com.yandex.passport.internal.core.accounts.CoreLogger
import com.yandex.passport.internal.helper.AccountLastActionHelper
import com.yandex.passport.internal.push.PushRegistrationScheduler
import com.yandex.passport.internal.sso.AccountAction
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer2

class CoreAnnouncer(
    val announcingHelper: CoreNotifier,
    private val accountsBackuper: CoreLogger,
    val gcmSubscriberScheduler: PushRegistrationScheduler,
    val selfAnnouncer: SelfAnnouncer,
    private val ssoAnnouncer: SsoAnnouncer2,
    private val accountLastActionHelper: AccountLastActionHelper
) {

    fun announce(reason: EventBase, withSso: Boolean) {
        announceDifference(withSso)
        announcingHelper.announce(reason)
    }

    fun announceChange() {
        announceDifference(true)
        announcingHelper.announce(Events.Core.STASH_UPDATING)
    }

    @Synchronized
    fun announceDifference(shouldAnnounceSso: Boolean) {

        // The returned difference drives everything below: the self announcements, the change
        // check and the three loops.
        val difference = accountsBackuper.backup()

        val changes: List<AccountChange> = AccountChange.from(difference)
        for (change in changes) {
            selfAnnouncer.announce(change)
        }

        // Self announcements above happen even when SSO is off; everything below needs both
        // changes and SSO.
        if (!difference.hasChanges() || !shouldAnnounceSso) {
            return
        }

        // In all three loops, rows that do not convert to a MasterAccountImpl are skipped.
        for (account in difference.added.mapNotNull { (it.toMasterAccount() as? MasterAccountImpl) }) {
            accountLastActionHelper.updateLastAction(account)
        }
        for (account in difference.removed.mapNotNull { (it.toMasterAccount() as? MasterAccountImpl) }) {
            val uid = account.uid
            val lastAction = accountLastActionHelper.findLastAction(account.uid)
            // Without a recorded last action, the timestamp comes from the account itself; the
            // action also stores the current time in milliseconds.
            val timestamp = lastAction?.timestamp ?: AccountLastActionHelper.timestampOf(account)
            accountLastActionHelper.putLastAction(AccountAction(uid, timestamp, AccountAction.ActionType.DELETE, DefaultHelper.getCurrentMillis()))
        }

        for (account in difference.updated.mapNotNull { (it.toMasterAccount() as? MasterAccountImpl) }) {
            accountLastActionHelper.updateLastAction(account)
        }

        ssoAnnouncer.announce(SsoAnnouncer2.AnnounceReason.BACKUP)
    }

    companion object {

        val TAG = CoreAnnouncer::class.java.simpleName

        @JvmStatic
        fun announceUpdate(announcer: CoreAnnouncer) {
            announcer.announceDifference(true)
        }
    }
}
