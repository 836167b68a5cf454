/*
 * Currency rates response and its item type. isValid rejects an empty list or any item without a
 * currency. Each RatesItem maps its incoming trend word onto UPWARD, DOWNWARD or ZERO.
 */
package ru.yandex.searchlib.informers.main;

import android.text.TextUtils;

import java.util.List;

public class RatesInformerResponse extends BaseMainInformerResponse {

    public final List<RatesItem> items;

    public RatesInformerResponse(final List<RatesItem> items, final long ttl) {
        super(ttl);
        this.items = items;
    }

    /**
     * items must be non-null or isEmpty throws. One item with an empty currency makes the whole
     * response invalid.
     */
    @Override
    public final boolean isValid() {
        if (items.isEmpty()) {
            return false;
        }

        for (final RatesItem item : items) {
            if (TextUtils.isEmpty(item.currency)) {
                return false;
            }
        }

        return true;
    }

    public static class RatesItem {
        public final String currency;
        public final Float value;
        public final String trend;
        public final String label;
        public final String source;

        public RatesItem(final String currency,
                         final Float value,
                         final String trend,
                         final String label,
                         final String source) {
            this.currency = currency;
            this.value = value;
            // "downwards" or "DOWNWARDS" becomes "DOWNWARD", "upwards" becomes "UPWARD", and
            // anything else, null included, becomes "ZERO".
            this.trend =  "DOWNWARDS".equalsIgnoreCase(trend)
                    ? "DOWNWARD"
                    : "UPWARDS".equalsIgnoreCase(trend)
                    ? "UPWARD"
                    : "ZERO";
            this.label = label;
            this.source = source;
        }
    }
}
