/*
 * Flattens a RatesInformer into the two-currency RatesInformerData view, copying the first and
 * second RatesItem into fields at construction. Items beyond the second are ignored, and later
 * changes to the list are not seen.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

class RatesInformerDataImpl implements RatesInformerData {
    @Nullable
    private final String trend;
    private final float value;
    @Nullable
    private final String currency;
    @Nullable
    private final String format;

    @Nullable
    private final String secondTrend;
    private final float secondValue;
    @Nullable
    private final String secondCurrency;
    @Nullable
    private final String secondFormat;

    RatesInformerDataImpl(@NonNull RatesInformer informer) {
        List<RatesInformer.RatesItem> ratesItems = informer.getRatesItems();

        // A missing first item leaves trend, currency and format null and value 0, which the
        // getters then report; an informer that passed isValid has at least one item.
        RatesInformer.RatesItem first = !ratesItems.isEmpty() ? ratesItems.get(0) : null;
        trend = first != null ? first.getTrend() : null;
        value = (first != null) ? first.getValue() : 0;
        currency = (first != null) ? first.getCurrency() : null;
        format = (first != null) ? first.getFormat() : null;

        // With a single item, every second-currency field stays null or 0, so for an informer that
        // passed isValid a null getSecondCurrency marks a one-currency informer.
        RatesInformer.RatesItem second = (ratesItems.size() > 1) ? ratesItems.get(1) : null;
        secondTrend = second != null ? second.getTrend() : null;
        secondValue = (second != null) ? second.getValue() : 0;
        secondCurrency = (second != null) ? second.getCurrency() : null;
        secondFormat = (second != null) ? second.getFormat() : null;
    }

    @Nullable
    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    @Nullable
    public String getTrend() {
        return trend;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Nullable
    @Override
    public String getFormat() {
        return format;
    }

    @Override
    @Nullable
    public String getSecondTrend() {
        return secondTrend;
    }

    @Override
    @Nullable
    public String getSecondCurrency() {
        return secondCurrency;
    }

    @Override
    public float getSecondValue() {
        return secondValue;
    }

    @Nullable
    @Override
    public String getSecondFormat() {
        return secondFormat;
    }
}
