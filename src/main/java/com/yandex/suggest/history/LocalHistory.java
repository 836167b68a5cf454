/*
 * Source of existing history: buildHistory reports entries through per-user builders, and
 * selectUser takes an identity or null.
 */
package com.yandex.suggest.history;

import com.yandex.suggest.UserIdentity;

public interface LocalHistory {
    void buildHistory(HistoryBuilder builder);

    void selectUser(UserIdentity identity);

    interface UserHistoryBuilder {
        void addSuggest(String query, long time);
        void removeSuggest(String query);
    }

    interface HistoryBuilder {
        UserHistoryBuilder forUser(UserIdentity identity);
    }
}
