/*
 * Holds one consumer's choice of informers by id; the weather, traffic and rates helpers just call
 * isInformerEnabled with the fixed ids.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

/**
 * Which informers a consumer (the bar, a widget) shows, by informer id: "weather", "traffic",
 * "currency", "trend" or a side informer's own id.
 */
public interface InformersSettings {

    boolean isInformerEnabled(@NonNull String informerId);

    /**
     * @return whether a single shown informer may take the room of all, with its description
     */
    boolean canExpandSingleInformer();

    default boolean isWeatherInformerEnabled() {
        return isInformerEnabled("weather");
    }

    default boolean isTrafficInformerEnabled() {
        return isInformerEnabled("traffic");
    }

    default boolean isRatesInformerEnabled() {
        return isInformerEnabled("currency");
    }

    /**
     * InformersConfig defaults this to true, but here descriptions follow canExpandSingleInformer,
     * so a consumer that lets no single informer expand shows no descriptions.
     */
    default boolean showDescriptions() {
        return canExpandSingleInformer();
    }
}
