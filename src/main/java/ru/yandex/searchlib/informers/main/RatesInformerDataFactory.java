/*
 * Converts a rates informer response into rates informer data. The argument must be a
 * RatesInformerResponse, or the cast throws ClassCastException.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.Converter;
import ru.yandex.searchlib.informers.InformerData;

public final class RatesInformerDataFactory implements Converter {

    @Override
    public final InformerData convert(Object object) {
        RatesInformerResponse response = (RatesInformerResponse) object;
        return new RatesInformerDataImpl(response);
    }
}
