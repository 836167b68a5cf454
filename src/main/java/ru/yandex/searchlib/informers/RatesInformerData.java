package ru.yandex.searchlib.informers;

import android.support.annotation.Nullable;

/**
 * Data to be shown in rates informer.
 */
public interface RatesInformerData {
    /**
     * @return currency name to show.
     */
    @Nullable
    String getCurrency();

    /**
     * @return trend of first currency. One of "UPWARD", "DOWNWARD", "ZERO".
     */
    @Nullable
    String getTrend();

    /**
     * @return value for first currency to show.
     */
    float getValue();

    /**
     * Format string for the first value. May be null.
     */
    @Nullable
    String getFormat();

    /**
     * @return trend of second currency. One of "UPWARD", "DOWNWARD", "ZERO".
     */
    @Nullable
    String getSecondTrend();

    /**
     * @return second currency name to show.
     */
    @Nullable
    String getSecondCurrency();

    /**
     * @return value for second currency to show.
     */
    float getSecondValue();

    /**
     * Format string for the second value. May be null.
     */
    @Nullable
    String getSecondFormat();
}
