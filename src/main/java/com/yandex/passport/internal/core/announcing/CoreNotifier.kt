/*
 * Each announcement carries the reason name, the package name and the elapsed realtime. It is
 * broadcast first and reported to the event reporter afterwards.
 */
package com.yandex.passport.internal.core.announcing

import android.content.Context
import android.content.Intent
import com.yandex.passport.internal.DefaultHelper
import com.yandex.passport.internal.PassportConstants
import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.analytics.Events.EventBase

/**
 * Announces auth changes by sending a broadcast that may be received by client apps.
 */
class CoreNotifier(private val applicationContext: Context, private val clock: DefaultHelper, private val eventReporter: AccountCache) {

    /**
     * Announce change of accounts
     */
    fun announce(reason: EventBase) {
        // The action string is fixed; only the reason name varies between calls.
        val f = createAnnouncement("com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED", reason.name)
        sendBroadcast(f)
        eventReporter.reportAnnouncement(f)
    }

    private fun createAnnouncement(action: String, reason: String): Announcement {
        return Announcement.from(action, reason, applicationContext.packageName, DefaultHelper.getElapsedRealtime())
    }

    private fun sendBroadcast(announcement: Announcement) {
        val intent = announcement.toIntent()
        // Assigning flags replaces any set by toIntent and lets apps in the stopped state receive
        // the broadcast.
        intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        // Only receivers holding the returned permission get the intent.
        applicationContext.sendBroadcast(intent, PassportConstants.PermissionName.getPermission())
    }

}
