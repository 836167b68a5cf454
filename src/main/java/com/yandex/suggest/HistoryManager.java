/*
 * Holds the provider and user identity that HistoryManagerClosure reads when it adds history
 * entries; it has no behavior of its own.
 */
package com.yandex.suggest;

public class HistoryManager {

    final SuggestProviderInternal provider;
    final UserIdentity userIdentity;

    HistoryManager(final SuggestProviderInternal provider, final UserIdentity userIdentity) {
        this.provider = provider;
        this.userIdentity = userIdentity;
    }

}
