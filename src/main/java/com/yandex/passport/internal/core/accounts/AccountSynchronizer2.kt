/*
 * Produces a snapshot of the account rows held by the Android account manager. The database rows
 * are used only as a source to restore from when the manager holds none. reconcile reads both
 * stores and picks a branch. After any restore or repair it reads the manager again, so the
 * snapshot shows its current rows. repairCorruptedAccounts tells it whether that second read is
 * needed.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.MasterAccountData
import com.yandex.passport.internal.analytics.Events
import com.yandex.passport.internal.db.CoreAccounts
import com.yandex.passport.internal.network.error.MissingValueException
import com.yandex.passport.internal.network.error.ServerResponseException
import java.io.IOException
import org.json.JSONException

/**
 * Reads the Android account rows. When Android has none, the rows stored in Passport's database are restored
 * first. Rows that cannot be turned into a master account are repaired.
 */
class AccountSynchronizer2(
    private val androidAccountManagerHelper: CoreComponent,
    private val databaseHelper: CoreAccounts,
    private val accountsBackuper: CoreLogger,
    private val corruptedAccountRepairer: CoreStore
) {

    fun reconcile(): AccountsSnapshot {
        val databaseAccounts = databaseHelper.accountRows
        var androidAccounts = androidAccountManagerHelper.accountRows

        // If both stores are empty, neither branch runs and the snapshot wraps the empty manager
        // list.
        if (androidAccounts.size > 0) {
            if (repairCorruptedAccounts(androidAccounts)) {
                androidAccounts = androidAccountManagerHelper.accountRows
            }

            // Backup is called only on this branch, after any repair and re-read.
            accountsBackuper.backup()
        } else if (databaseAccounts.size > 0) {
            // After the restore, the manager list read at the start is stale, so it is fetched
            // again before the repair pass.
            accountsBackuper.restore(databaseAccounts, "AccountsRetriever.retrieve()")

            androidAccounts = androidAccountManagerHelper.accountRows

            if (repairCorruptedAccounts(androidAccounts)) {
                androidAccounts = androidAccountManagerHelper.accountRows
            }
        }

        return AccountsSnapshot(androidAccounts)
    }

    /**
     * Calls repair for each row whose conversion to a master account gives null. Returns true when
     * at least one repair call returned without throwing.
     */
    private fun repairCorruptedAccounts(accounts: List<MasterAccountData>): Boolean {
        var repaired = false

        for (accountData in accounts) {
            val modernAccount = accountData.toMasterAccount()
            if (modernAccount == null) {
                // The four listed failures are swallowed so that one bad row does not stop the
                // rest. A row that fails this way does not set the flag.
                try {
                    corruptedAccountRepairer.repair(
                        accountData,
                        Events.Core.ACCOUNTS_RETRIEVAL
                    )
                    repaired = true
                } catch (ignored: MissingValueException) {
                } catch (ignored: JSONException) {
                } catch (ignored: IOException) {
                } catch (ignored: ServerResponseException) {
                }

            }
        }

        return repaired
    }

    companion object {

        private val TAG = AccountSynchronizer2::class.java.simpleName
    }
}
