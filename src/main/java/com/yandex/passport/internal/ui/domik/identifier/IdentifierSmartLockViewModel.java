/*
 * View model with no behaviour of its own. It only passes the AccountCache, here named
 * clientSettings, to BaseDomikViewModel.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

/**
 * View model of {@link IdentifierSmartLockFragment}.
 */
class IdentifierSmartLockViewModel extends BaseDomikViewModel {
    IdentifierSmartLockViewModel(AccountCache clientSettings) {
        super(clientSettings);
    }
}
