/*
 * Converts a traffic informer response into traffic informer data. The argument must be a
 * TrafficInformerResponse, or the cast throws ClassCastException.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.Converter;
import ru.yandex.searchlib.informers.InformerData;

public final class TrafficInformerDataFactory implements Converter {

    @Override
    public final InformerData convert(Object object) {
        TrafficInformerResponse response = (TrafficInformerResponse) object;
        return new TrafficInformerDataImpl(response);
    }
}
