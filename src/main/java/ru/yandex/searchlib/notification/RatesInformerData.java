/*
 * Flat view of two rate slots, with currency, trend, value and format for the first and second
 * entry; strings may be null when data is absent.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.Nullable;

public interface RatesInformerData {
    @Nullable
    String getFirstCurrency();

    @Nullable
    String getFirstTrend();

    float getFirstValue();

    @Nullable
    String getFirstFormat();

    @Nullable
    String getSecondTrend();

    @Nullable
    String getSecondCurrency();

    float getSecondValue();

    @Nullable
    String getSecondFormat();
}
