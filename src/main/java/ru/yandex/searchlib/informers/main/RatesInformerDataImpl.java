/*
 * Builds rates informer data from the first two items of a rates response. Each item's currency,
 * value, trend, label and source are passed to the base class, and the response's TTL is kept
 * here.
 */
package ru.yandex.searchlib.informers.main;

import java.util.List;

final class RatesInformerDataImpl extends BaseRatesInformerData {

    private final long timestamp;

    RatesInformerDataImpl(RatesInformerResponse response) {
        // Items past index 1 are ignored, and a missing item yields null for all five of its
        // fields; for example, a one-item list gives nulls for the whole second set.
        super(getName(response, 0),
                getRate(response, 0),
                getChange(response, 0),
                getSymbol(response, 0),
                getLabel(response, 0),
                getName(response, 1),
                getRate(response, 1),
                getChange(response, 1),
                getSymbol(response, 1),
                getLabel(response, 1));
        timestamp = response.getTtl();
    }

    @Override
    public final long getTtl() {
        return timestamp;
    }

    private static String getName(RatesInformerResponse response, int index) {
        RatesInformerResponse.RatesItem item = getItem(response, index);
        return item != null ? item.currency : null;
    }

    private static Float getRate(RatesInformerResponse response, int index) {
        RatesInformerResponse.RatesItem item = getItem(response, index);
        return item != null ? item.value : null;
    }

    private static String getChange(RatesInformerResponse response, int index) {
        RatesInformerResponse.RatesItem item = getItem(response, index);
        return item != null ? item.trend : null;
    }

    private static String getSymbol(RatesInformerResponse response, int index) {
        RatesInformerResponse.RatesItem item = getItem(response, index);
        // The symbol slot takes the item's label field, while getLabel takes its source field.
        return item != null ? item.label : null;
    }

    private static String getLabel(RatesInformerResponse response, int index) {
        RatesInformerResponse.RatesItem item = getItem(response, index);
        return item != null ? item.source : null;
    }

    /**
     * Only the upper bound is checked, and the callers here pass only 0 or 1. response.items must
     * be non-null, or size() throws NullPointerException.
     */
    private static RatesInformerResponse.RatesItem getItem(RatesInformerResponse response, int index) {
        List<RatesInformerResponse.RatesItem> items = response.items;
        return index < items.size() ? items.get(index) : null;
    }
}
