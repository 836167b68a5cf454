/*
 * Rates informer payload: a list of RatesItem values, each with a currency, a numeric value, a
 * trend and a display format. Validity adds two checks to the id check: the list must not be empty
 * and every item must have a currency. RatesItem normalizes its trend at construction to one of
 * three fixed strings.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.util.List;

public class RatesInformer extends Informer {

    @NonNull
    private final List<RatesItem> ratesItems;

    public RatesInformer(@Nullable String id, @NonNull List<RatesItem> ratesItems) {
        super(id);
        this.ratesItems = ratesItems;
    }

    @NonNull
    public List<RatesItem> getRatesItems() {
        return ratesItems;
    }

    @Override
    public boolean isValid() {
        boolean valid = super.isValid();
        if (!valid) {
            return false;
        }
        // An empty list fails here. The loop then ANDs in each item's currency check, so one item
        // without a currency makes the whole informer invalid; for example, items with currencies
        // "A" and null give false.
        valid = !ratesItems.isEmpty();
        for (RatesItem item : ratesItems) {
            valid &= item.getCurrency() != null;
        }
        return valid;
    }

    public static class RatesItem {

        @Nullable
        private final String currency;
        private final float value;
        @NonNull
        private String trend;
        @Nullable
        private String format;

        @VisibleForTesting
        public RatesItem(@Nullable String currency, float value,
                         @Nullable String trend, @Nullable String format) {
            this.currency = currency;
            this.value = value;
            this.format = format;
            this.trend = normalizeTrend(trend);
        }

        @Nullable
        public String getCurrency() {
            return currency;
        }

        /**
         * Maps null and any value other than the two directions to "ZERO", so getTrend never
         * returns null; for example, "upward" in lower case becomes "ZERO" because the match is
         * case-sensitive.
         */
        @NonNull
        private static String normalizeTrend(@Nullable String trend) {
            if (trend != null) {
                switch (trend) {
                    case "DOWNWARD":
                        return "DOWNWARD";
                    case "UPWARD":
                        return "UPWARD";
                    default:
                        return "ZERO";
                }
            }
            return "ZERO";
        }

        public float getValue() {
            return value;
        }

        @NonNull
        public String getTrend() {
            return trend;
        }

        @Nullable
        public String getFormat() {
            return format;
        }
    }
}
