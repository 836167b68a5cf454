/*
 * Weather informer data: temperature, icon URI and description, with the informer data and TTL
 * contracts taken from the extended interfaces.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

public interface WeatherInformerData extends InformerData, TtlProvider {
    Integer getTemperature();
    String getIconUri();
    String getDescription();
}
