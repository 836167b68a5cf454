/*
 * Moshi model of a currency, read from the JSON keys code and symbol into two strings.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CurrencyJson {
    final String code;
    final String symbol;

    public CurrencyJson(@Json(name = "code") String code,
                        @Json(name = "symbol") String symbol) {
        this.code = code;
        this.symbol = symbol;
    }
}
