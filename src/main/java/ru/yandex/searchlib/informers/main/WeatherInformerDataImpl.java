/*
 * Builds weather informer data from a weather response. Temperature value, icon URL, condition and
 * description go to the base class, and feels-like and TTL stay here; response.temperature must be
 * non-null.
 */
package ru.yandex.searchlib.informers.main;

final class WeatherInformerDataImpl extends BaseWeatherInformerData {

    private final Integer feelsLike;
    private final long timestamp;

    WeatherInformerDataImpl(WeatherInformerResponse response) {
        super(response.temperature.value,
                response.iconUrl,
                response.condition,
                response.description);
        feelsLike = response.feelsLike;
        timestamp = response.getTtl();
    }

    @Override
    public final long getTtl() {
        return timestamp;
    }
}
