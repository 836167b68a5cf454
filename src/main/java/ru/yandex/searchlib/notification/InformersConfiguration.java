/*
 * Reports which of the weather, traffic and rates informers are switched on.
 */
package ru.yandex.searchlib.notification;

public interface InformersConfiguration {

    boolean isWeatherInformerEnabled();

    boolean isTrafficInformerEnabled();

    boolean isRatesInformerEnabled();
}
