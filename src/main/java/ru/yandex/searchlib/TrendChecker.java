/*
 * Answers whether trends are on, and whether a trend's data is fresh and has text.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.trend.TrendData;

public interface TrendChecker {

    /**
     * A checker that is off, treats nothing as recent and treats all text as empty, so no trend
     * passes it.
     */
    TrendChecker DISABLED = new TrendChecker() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean isRecent(TrendData trendData) {
            return false;
        }

        @Override
        public boolean isTextEmpty(TrendData trendData) {
            return true;
        }
    };

    boolean isEnabled();

    boolean isRecent(TrendData trendData);

    boolean isTextEmpty(TrendData trendData);
}
