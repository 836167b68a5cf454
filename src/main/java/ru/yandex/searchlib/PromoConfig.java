/*
 * Reports promo display state: last show time, shows so far and the non-negative maximum.
 */
package ru.yandex.searchlib;

import android.support.annotation.IntRange;

public interface PromoConfig {
    long getLastShowTime();

    @IntRange(from = 0L)
    int getMaxShowCount();

    @IntRange(from = 0L)
    int getShowCount();
}
