/*
 * Fixed promo values: a show count of 3, a maximum show count of 1, and 7 days (604800000 ms)
 * returned from getLastShowTime.
 */
package ru.yandex.searchlib;

import java.util.concurrent.TimeUnit;

public class DefaultPromoConfig implements PromoConfig {

    private static final long cooldownMillis = TimeUnit.DAYS.toMillis(7);

    @Override
    public int getShowCount() {
        return 3;
    }

    @Override
    public long getLastShowTime() {
        return cooldownMillis;
    }

    @Override
    public int getMaxShowCount() {
        return 1;
    }
}
