package com.yandex.suggest;

public interface SuggestProvider {

    /**
     * Returns the provider's version number.
     */
    int getVersion();

    /**
     * Warms the provider up in the background once; returns the warm-up state.
     */
    int warmUpAsync();

    /**
     * Returns the history manager bound to the given user.
     */
    HistoryManager getHistoryManager(final UserIdentity userIdentity);
}
