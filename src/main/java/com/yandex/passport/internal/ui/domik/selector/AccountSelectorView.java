/*
 * Navigation actions the account selector can ask its host to perform. AccountSelectorActivity
 * implements each one by either finishing with a result or launching login with a different
 * account list, selection or session.
 */
package com.yandex.passport.internal.ui.domik.selector;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;

import java.util.List;

public interface AccountSelectorView {
    void showAccountSelector();

    void finishWithResult(MasterAccount masterAccount,Token2 token2);

    void startDomikForAccounts(List<MasterAccount> masterAccounts);

    void startDomikWithSelectedAccount(List<MasterAccount> masterAccounts, MasterAccount selectedAccount);

    void startDomikForLogin(List<MasterAccount> masterAccounts, MasterAccount socialAccount, boolean relogin);
}
