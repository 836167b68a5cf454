package com.yandex.suggest;

public interface SuggestProvider {

    /**
     * Returns the provider's version number.
     */
    int getVersion();

    /**
     * Returns the history manager bound to the given user.
     */
    HistoryManager getHistoryManager(final UserIdentity userIdentity);
}
