/*
 * Screen view model that wraps the shared one-time-code helper and routes its outcomes into this
 * model's base streams. A success is posted as a result with its account and token. An error is
 * posted to the message events and also reported to the account cache.
 */
package com.yandex.passport.internal.ui.domik.totp;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class TotpViewModel extends BaseDomikViewModel {
    final com.yandex.passport.internal.viewmodel.TotpViewModel totpHelper;

    TotpViewModel(AuthRepository authRepository, AccountCache accountCache) {
        super(accountCache);
        com.yandex.passport.internal.viewmodel.TotpViewModel.TotpListener listener = new com.yandex.passport.internal.viewmodel.TotpViewModel.TotpListener() {
            @Override
            public final void onSuccess(DomikResult domikResult, MasterAccount masterAccount, Token2 token) {
                TotpViewModel.this.postResult(domikResult, masterAccount, token);
            }

            @Override
            public final void onError(ErrorCode errorCode) {
                TotpViewModel.this.messageEvents.postValue(errorCode);
                accountCache.reportError(errorCode);
            }
        };
        // The registered helper is kept in this field so the fragment can call submitTotp on it
        // directly.
        this.totpHelper = registerInteraction(new com.yandex.passport.internal.viewmodel.TotpViewModel(authRepository, errorHandler, listener));
    }
}
