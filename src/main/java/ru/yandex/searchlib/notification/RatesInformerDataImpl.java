/*
 * Copies the first two items of a rates informer into fixed fields at construction, so later reads
 * do not go back to the informer's list. A slot without an item has null strings and a value of 0,
 * and items past the second are ignored.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public class RatesInformerDataImpl implements RatesInformerData {
    @Nullable
    private final String mFirstTrend;
    private final float mFirstValue;
    @Nullable
    private final String mFirstCurrency;
    @Nullable
    private final String mFirstFormat;
    @Nullable
    private final String mSecondTrend;
    private final float mSecondValue;
    @Nullable
    private final String mSecondCurrency;
    @Nullable
    private final String mSecondFormat;

    public RatesInformerDataImpl(@NonNull final RatesInformer ratesInformer) {
        final List<RatesInformer.RatesItem> ratesItems = ratesInformer.getItems();
        // An empty list leaves the first slot empty; the renderer treats an empty first currency
        // as nothing to show.
        final RatesInformer.RatesItem firstRate =
                ratesItems.isEmpty() ? null : ratesItems.get(0);
        mFirstTrend = firstRate != null ? firstRate.getTrend() : null;
        // 0 stands for a missing item and cannot be told apart from a real zero rate, so check the
        // currency instead.
        mFirstValue = firstRate != null ? firstRate.getValue() : 0;
        mFirstCurrency = firstRate != null ? firstRate.getCurrency() : null;
        mFirstFormat = firstRate != null ? firstRate.getFormat() : null;
        // Example: a one-item list fills the first slot and leaves the second with a null currency
        // and value 0; a three-item list ignores the third item.
        final RatesInformer.RatesItem secondRate =
                ratesItems.size() > 1 ? ratesItems.get(1) : null;
        mSecondTrend = secondRate != null ? secondRate.getTrend() : null;
        mSecondValue = secondRate != null ? secondRate.getValue() : 0;
        mSecondCurrency = secondRate != null ? secondRate.getCurrency() : null;
        mSecondFormat = secondRate != null ? secondRate.getFormat() : null;
    }

    @Override
    @Nullable
    public String getFirstCurrency() {
        return mFirstCurrency;
    }

    @Override
    @Nullable
    public String getFirstTrend() {
        return mFirstTrend;
    }

    @Override
    public float getFirstValue() {
        return mFirstValue;
    }

    @Override
    @Nullable
    public String getFirstFormat() {
        return mFirstFormat;
    }

    @Override
    @Nullable
    public String getSecondTrend() {
        return mSecondTrend;
    }

    @Override
    @Nullable
    public String getSecondCurrency() {
        return mSecondCurrency;
    }

    @Override
    public float getSecondValue() {
        return mSecondValue;
    }

    @Override
    @Nullable
    public String getSecondFormat() {
        return mSecondFormat;
    }
}
