/*
 * Shared durations in milliseconds: 600000 for ten minutes and 300000 for five.
 */
package ru.yandex.searchlib.common;

import java.util.concurrent.TimeUnit;

public class Config {

    public static final long TEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(10);
    public static final long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);

}
