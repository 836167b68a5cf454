/*
 * Holds the host's switches: one master switch plus a switch per type, which the default methods
 * combine so that a type is on only when both are on.
 */
package ru.yandex.searchlib.informers;

/**
 * Which informers the host application lets the library show at all.
 */
public interface InformersConfig {

    boolean isInformersEnabled();

    boolean isInformerEnabled(String type);

    default boolean isWeatherInformerEnabled() {
        return isInformersEnabled() && isInformerEnabled("weather");
    }

    default boolean isTrafficInformerEnabled() {
        return isInformersEnabled() && isInformerEnabled("traffic");
    }

    default boolean isRatesInformerEnabled() {
        return isInformersEnabled() && isInformerEnabled("currency");
    }

    /**
     * Returns true unless overridden; InformersSettings derives the same flag differently.
     */
    default boolean showDescriptions() {
        return true;
    }
}
