/*
 * Routes a login request to its first screen. startLogin passes the DomikSession to an
 * AccountsLoader. The loader's callback picks one account from the snapshot and posts it, with the
 * relevant accounts, as an AccountsResult on the result LiveEvent. A caller can then pass these
 * values to the static createIntent, which reads flags from the session and returns an intent for
 * MailGIMAPActivity, DomikActivity or AccountSelectorActivity.
 */
package com.yandex.passport.internal.ui.router

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.yandex.passport.api.PassportSocialConfiguration
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.DomikSession
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.core.accounts.AccountRetriever
import com.yandex.passport.internal.viewmodel.AccountsLoader
import com.yandex.passport.internal.ui.livedata.LiveEvent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.selector.AccountSelectorActivity
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity

class RouterViewModel(private val accountsRetriever: AccountRetriever) : BaseViewModel() {

    private val loginStarter: AccountsLoader
    @JvmField val result = LiveEvent<AccountsResult>()

    init {
        loginStarter = registerInteraction(AccountsLoader(accountsRetriever, object : AccountsLoader.Callback {
            override fun onAccountsLoaded(
                accountsSnapshot: AccountsSnapshot,
                relevantAccounts: List<MasterAccount>,
                loginProperties: DomikSession
            ) {
                result.postValue(
                    AccountsResult(
                        when {
                            // The first non-null field decides the lookup, in the order uid,
                            // selectedAccountName, loginHint. If a uid is set but not found, the
                            // account is null and the name and hint are not tried.
                            loginProperties.uid != null -> accountsSnapshot.findByUid(loginProperties.uid!!)
                            loginProperties.selectedAccountName != null -> accountsSnapshot.findByLogin(loginProperties.selectedAccountName!!)
                            loginProperties.loginHint != null -> accountsSnapshot.findByLogin(loginProperties.loginHint!!)
                            else -> null
                        },
                        relevantAccounts
                    )
                )
            }
        }))
    }

    fun startLogin(loginProperties: DomikSession) {
        loginStarter.loadAccounts(loginProperties)
    }

    /**
     * account is null when no identifying field was set or the lookup found nothing.
     */
    class AccountsResult(@JvmField val account: MasterAccount?, @JvmField val masterAccounts: List<MasterAccount>)

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context,
            masterAccount: MasterAccount?,
            masterAccounts: List<MasterAccount>,
            loginProperties: DomikSession
        ): Intent {

            val hasOnlyAddition = loginProperties.isAdditionOnlyRequired
            val hasOnlyRegistration = loginProperties.isRegistrationOnlyRequired
            // && binds tighter than ||, so a uid counts only when masterAccount is non-null. A
            // selected name counts on its own. TextUtils.isEmpty treats both null and "" as empty,
            // so the hint must have text.
            val hasReloginRequest = loginProperties.uid != null && masterAccount != null ||
                loginProperties.selectedAccountName != null ||
                !TextUtils.isEmpty(loginProperties.loginHint)

            // The account's social code also selects external mail, so a stored "other" account
            // goes to the mail screen even without MAILISH_OTHER.
            val hasExternalMail = loginProperties.socialConfiguration === PassportSocialConfiguration.MAILISH_OTHER ||
                masterAccount != null && "other" == masterAccount.socialCode

            // extraInfo itself may be null, so it needs a safe call; socialExtra is read directly.
            val hasExtraInfo = loginProperties.extraInfo?.value != null
            val hasCustomSocials = loginProperties.socialConfiguration != null
            val hasSocialExtra = loginProperties.socialExtra.value != null
            val hasDisabledBackButton = loginProperties.behavior.isBackButtonHidden
            val finishOnClose = true

            // The order of the branches matters. External mail wins over everything else. Any
            // special request then goes to DomikActivity with the real hasReloginRequest. With no
            // flags set, a non-empty account list opens the selector: for example, two accounts
            // lead to AccountSelectorActivity, while an empty list leads to DomikActivity with
            // relogin false.
            return when {
                hasExternalMail -> MailGIMAPActivity.createIntent(context, loginProperties, masterAccount)
                hasReloginRequest || hasExtraInfo || hasOnlyAddition || hasOnlyRegistration || hasCustomSocials
                    || hasSocialExtra || hasDisabledBackButton ->
                    DomikActivity.createIntent(context, loginProperties, masterAccounts, masterAccount, hasReloginRequest, finishOnClose)
                !masterAccounts.isEmpty() -> AccountSelectorActivity.createIntent(context, loginProperties, masterAccounts)
                else -> DomikActivity.createIntent(context, loginProperties, masterAccounts, masterAccount, false, finishOnClose)
            }
        }

        private val TAG = RouterViewModel::class.java.simpleName
    }
}
