/*
 * Holds up to two currency rates keyed by upper-cased currency code. Both constructors end in the
 * two-rate constructor, which drops null rates. The ten-argument form first builds each rate
 * through CurrencyRateImpl.create, which returns null for an empty code. getRate is a plain map
 * lookup, so callers must ask with the upper-cased code stored by CurrencyRateImpl.
 */
package ru.yandex.searchlib.informers.main;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.Map;

public abstract class BaseRatesInformerData implements RatesInformerData {

    /**
     * Sized for two entries, matching the two rates the constructors accept.
     */
    private final Map<String, CurrencyRate> rates = new ArrayMap<>(2);

    protected BaseRatesInformerData(final CurrencyRate first, final CurrencyRate second) {
        addRate(first);
        addRate(second);
    }

    protected BaseRatesInformerData(final String firstCurrencyCode,
                                    final Float firstValue,
                                    final String firstTrend,
                                    final String firstChange,
                                    final String firstPrecision,
                                    final String secondCurrencyCode,
                                    final Float secondValue,
                                    final String secondTrend,
                                    final String secondChange,
                                    final String secondPrecision) {
        // Each side's precision string goes into CurrencyRateImpl's extra field. A null or empty
        // code makes that side absent rather than failing.
        this(
                CurrencyRateImpl.create(firstCurrencyCode,
                        firstValue,
                        firstChange,
                        firstTrend,
                        firstPrecision),
                CurrencyRateImpl.create(secondCurrencyCode,
                        secondValue,
                        secondChange,
                        secondTrend,
                        secondPrecision)
        );
    }

    /**
     * Case-sensitive lookup: a rate built with "usd" is found with "USD" but not with "usd". An
     * unknown code returns null.
     */
    @Override
    public final CurrencyRate getRate(final String currencyCode) {
        return rates.get(currencyCode);
    }

    /**
     * If both rates share a code, the second replaces the first, leaving one entry.
     */
    private void addRate(final CurrencyRate rate) {
        if (rate != null) {
            rates.put(rate.getCode(), rate);
        }
    }

    /**
     * Immutable rate that normalises code and trend to upper case. Its extra value has no getter.
     */
    public static final class CurrencyRateImpl implements CurrencyRate {
        private final String code;
        private final Float value;
        private final String change;
        private final String trend;
        private final String extra;

        public static CurrencyRate create(final String code,
                                   final Float value,
                                   final String change,
                                   final String trend,
                                   final String extra) {
            // Returns null instead of a rate when the code is null or "", so callers must handle a
            // missing rate.
            return !TextUtils.isEmpty(code) ? new CurrencyRateImpl(code, value, change, trend, extra) : null;
        }

        private CurrencyRateImpl(final String code,
                                 final Float value,
                                 final String change,
                                 final String trend,
                                 final String extra) {
            this.code = code.toUpperCase();
            this.value = value;
            this.change = change;
            // A null trend becomes "ZERO", which renderers treat as no trend arrow.
            this.trend = trend != null ? trend.toUpperCase() : "ZERO";
            this.extra = extra;
        }

        @Override
        public final String getCode() {
            return code;
        }

        @Override
        public final Float getValue() {
            return value;
        }

        @Override
        public final String getChange() {
            return change;
        }

        @Override
        public final String getTrend() {
            return trend;
        }

    }
}
