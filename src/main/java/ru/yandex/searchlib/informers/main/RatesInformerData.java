/*
 * Rates informer data looked up by currency code, with a TTL and per-currency code, value, change
 * and trend.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

public interface RatesInformerData extends InformerData, TtlProvider {

    CurrencyRate getRate(String currencyCode);

    interface CurrencyRate {
        String getCode();
        Float getValue();
        String getChange();
        String getTrend();
    }
}
