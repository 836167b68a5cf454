/*
 * Collects per-user local history for seeding. forUser makes a new UserHistoryBuilderImpl with the
 * shared limit and stores it under the identity, replacing any earlier one. Its add and remove
 * calls edit that builder's UserHistoryBundle.
 */
package com.yandex.suggest.history;

import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.UnixTimeUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

final class HistoryBuilderImpl implements LocalHistory.HistoryBuilder {

    // start time for queries added without an explicit time: one hour before now
    static final long DEFAULT_TIME = UnixTimeUtils.currentTimeSeconds() - 3600;

    final Map<UserIdentity, UserHistoryBuilderImpl> userBuilders;
    private final int historyLimit;

    protected HistoryBuilderImpl(int historyLimit) {
        this.historyLimit = historyLimit;
        // A ConcurrentSkipListMap built without a comparator needs UserIdentity keys to be
        // mutually comparable.
        this.userBuilders = new ConcurrentSkipListMap<>();
    }

    @Override
    public final LocalHistory.UserHistoryBuilder forUser(UserIdentity userIdentity) {
        final UserHistoryBuilderImpl userBuilder = new UserHistoryBuilderImpl(historyLimit);
        userBuilders.put(userIdentity, userBuilder);
        return userBuilder;
    }

    static final class UserHistoryBuilderImpl implements LocalHistory.UserHistoryBuilder {

        final UserHistoryBundle bundle;
        private final int maxSize;
        /**
         * Next time for add; it starts at DEFAULT_TIME, which is fixed when the class loads.
         */
        private long nextTime = DEFAULT_TIME;

        UserHistoryBuilderImpl(int maxSize) {
            this.maxSize = maxSize;
            this.bundle = new UserHistoryBundle(maxSize);
        }

        public final void add(String value) {
            // Each add takes the next second, so three adds land at DEFAULT_TIME, DEFAULT_TIME+1
            // and DEFAULT_TIME+2 in call order.
            bundle.addQuery(value, nextTime++);
        }

        @Override
        public final void addSuggest(String value, long unixtime) {
            bundle.addQuery(value, unixtime);
        }

        @Override
        public final void removeSuggest(String value) {
            // needMigrate is true, so the removal may also be queued for deletion on the server.
            bundle.deleteSearchHistory(value, true);
        }

    }
}
