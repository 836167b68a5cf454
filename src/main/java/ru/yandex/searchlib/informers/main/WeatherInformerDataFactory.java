/*
 * Converts a weather informer response into weather informer data. The argument must be a
 * WeatherInformerResponse, or the cast throws ClassCastException.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.Converter;
import ru.yandex.searchlib.informers.InformerData;

public final class WeatherInformerDataFactory implements Converter {

    @Override
    public final InformerData convert(Object object) {
        WeatherInformerResponse response = (WeatherInformerResponse) object;
        return new WeatherInformerDataImpl(response);
    }
}
