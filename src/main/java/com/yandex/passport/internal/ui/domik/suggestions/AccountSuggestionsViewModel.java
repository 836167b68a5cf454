/*
 * View model for the account-suggestions screen that adds nothing to its base and only passes the
 * account cache upward.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class AccountSuggestionsViewModel extends BaseDomikViewModel {

    AccountSuggestionsViewModel(AccountCache accountCache) {
        super(accountCache);
    }
}
