/*
 * Holds the weather fields for an informer and answers the description from either of two fields.
 * Subclasses such as the splash samples add getTtl; the getters here are final and cannot be
 * overridden.
 */
package ru.yandex.searchlib.informers.main;

public abstract class BaseWeatherInformerData implements WeatherInformerData {
    private final Integer temperature;
    private final String iconUri;
    private final String condition;
    private final String description;

    protected BaseWeatherInformerData(final Integer temperature,
                                      final String iconUri,
                                      final String condition,
                                      final String description) {
        this.temperature = temperature;
        this.iconUri = iconUri;
        this.condition = condition;
        this.description = description;
    }

    @Override
    public final Integer getTemperature() {
        return temperature;
    }

    @Override
    public final String getIconUri() {
        return iconUri;
    }

    /**
     * @return the description, else the weather condition
     */
    @Override
    public final String getDescription() {
        // Example: a null description with the condition "cloudy" gives "cloudy"; when both are
        // null the result is null.
        return description != null ? description : condition;
    }
}
