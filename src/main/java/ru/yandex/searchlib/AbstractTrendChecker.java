/*
 * Supplies the shared trend checks: a trend counts as recent while getAge is under twelve hours in
 * seconds, and its text counts as empty when null or zero-length.
 */
package ru.yandex.searchlib;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.informers.trend.TrendData;

public abstract class AbstractTrendChecker implements TrendChecker {
    private static final long maxAgeSeconds = TimeUnit.HOURS.toSeconds(12L);

    @Override
    public final boolean isRecent(TrendData trendData) {
        return trendData.getAge() < maxAgeSeconds;
    }

    @Override
    public final boolean isTextEmpty(TrendData trendData) {
        return TextUtils.isEmpty(trendData.getText());
    }
}
