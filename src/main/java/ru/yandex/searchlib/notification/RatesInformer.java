/*
 * Rates informer made of a list of currency items. Each item holds a currency code, a value, an
 * optional display format and a trend normalized to one of three constants. Validity requires the
 * base id, a non-empty list and a currency on every item.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.annotation.VisibleForTesting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class RatesInformer extends Informer {

    @NonNull
    private final List<RatesItem> mItems;

    public RatesInformer(@Nullable final String id, @NonNull final List<RatesItem> ratesItems) {
        super(id);
        mItems = ratesItems;
    }

    @NonNull
    public List<RatesItem> getItems() {
        return mItems;
    }

    @Override
    public boolean isValid() {
        // Example: an informer with an id and items [USD, null currency] is invalid because the
        // second item fails; an empty list is invalid even with an id.
        boolean valid = super.isValid();
        if (valid) {
            valid = !mItems.isEmpty();
            // Every item is checked, since &= does not stop early, and any null currency makes the
            // result false.
            for (final RatesItem item : mItems) {
                valid &= item.getCurrency() != null;
            }
        }
        return valid;
    }

    public static class RatesItem {
        /**
         * Source-only annotation that limits currency strings to the listed codes in lint checks;
         * it has no runtime effect, so other strings can still arrive.
         */
        @StringDef({CURRENCY_USD, CURRENCY_RUR, CURRENCY_EUR, CURRENCY_KZT, CURRENCY_UAH,
                CURRENCY_BYR, CURRENCY_TRY})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Currency {

        }

        public static final String CURRENCY_USD   = "USD";
        public static final String CURRENCY_RUR   = "RUR";
        public static final String CURRENCY_EUR   = "EUR";
        public static final String CURRENCY_KZT   = "KZT";
        public static final String CURRENCY_UAH   = "UAH";
        public static final String CURRENCY_BYR   = "BYR";
        public static final String CURRENCY_TRY   = "TRY";

        /**
         * Same source-only check for trend strings; parseTrend maps unrecognized values instead.
         */
        @StringDef({TREND_UPWARD, TREND_DPWNWARD, TREND_ZERO})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Trend {

        }

        public static final String TREND_UPWARD   = "UPWARD";
        public static final String TREND_DPWNWARD = "DOWNWARD";
        public static final String TREND_ZERO     = "ZERO";

        /**
         * Null when the item has no currency, which makes the owning informer invalid.
         */
        @Nullable
        private final String mCurrency;

        private final float mValue;

        @Nullable
        private String mFormat;

        /**
         * Never null, because parseTrend always yields one of the three trend constants.
         */
        @NonNull
        private String mTrend;

        @VisibleForTesting
        public RatesItem(@Nullable @Currency final String currency,
                         final float value,
                         @Nullable @Trend final String trend,
                         @Nullable final String format) {
            mCurrency = currency;
            mValue = value;
            mFormat = format;
            mTrend = parseTrend(trend);
        }

        @Nullable
        public @Currency String getCurrency() {
            return mCurrency;
        }

        @NonNull
        private static String parseTrend(@Nullable @Trend final String trend) {
            String trendRes;
            if (trend != null) {
                switch (trend) {
                    case TREND_UPWARD:
                        trendRes = TREND_UPWARD;
                        break;
                    case TREND_DPWNWARD:
                        trendRes = TREND_DPWNWARD;
                        break;
                    case TREND_ZERO:
                        trendRes = TREND_ZERO;
                        break;
                    default:
                        trendRes = TREND_ZERO;
                }
            } else {
                trendRes = TREND_ZERO;
            }
            return trendRes;
        }

        public float getValue() {
            return mValue;
        }

        public @NonNull
        @Trend String getTrend() {
            return mTrend;
        }

        @Nullable
        public String getFormat() {
            return mFormat;
        }
    }
}
