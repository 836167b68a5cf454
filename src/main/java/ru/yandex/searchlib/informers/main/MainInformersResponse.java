/*
 * Groups parsed main informer responses into one map keyed by informer type. fromInformers is the
 * only way to build one: it walks the input, files each known response type under "traffic",
 * "weather" or "currency", and stores null under that key when the response is invalid. getWeather
 * reads the "weather" slot back with a cast.
 */
package ru.yandex.searchlib.informers.main;

import androidx.collection.ArrayMap;

import com.yandex.searchlib.network2.Response;

import java.util.Collection;
import java.util.Map;

public class MainInformersResponse implements Response {

    public final Map<String, MainInformerResponse> informers
            = new ArrayMap<>(MainInformers.informerTypes.size());

    /**
     * A null collection gives an empty map, and null elements are skipped. Responses of other
     * subclasses are ignored. A later response of the same type overwrites an earlier one.
     */
    public static MainInformersResponse fromInformers(final Collection<MainInformerResponse> responses) {
        final MainInformersResponse response = new MainInformersResponse();
        if (responses != null) {
            for (final MainInformerResponse informer: responses) {
                if (informer != null) {
                    if (informer instanceof TrafficInformerResponse) {
                        final TrafficInformerResponse trafficInformerResponse =
                                filterValid((TrafficInformerResponse) informer);
                        // Key is present even when filterValid returned null, so containsKey does
                        // not imply usable data.
                        response.informers.put("traffic", trafficInformerResponse);
                    } else if (informer instanceof WeatherInformerResponse) {
                        final WeatherInformerResponse weatherInformerResponse =
                                filterValid((WeatherInformerResponse) informer);
                        response.informers.put("weather", weatherInformerResponse);
                    } else if (informer instanceof RatesInformerResponse) {
                        final RatesInformerResponse ratesInformerResponse =
                                filterValid((RatesInformerResponse) informer);
                        response.informers.put("currency", ratesInformerResponse);
                    }

                }
            }
        }
        return response;
    }

    private MainInformersResponse() {
    }

    /**
     * Returns null when no weather response came in or it failed isValid.
     */
    public final WeatherInformerResponse getWeather() {
        return (WeatherInformerResponse) informers.get("weather");
    }

    /**
     * Calls isValid on a non-null response; callers already skip nulls.
     */
    private static <R extends MainInformerResponse> R filterValid(final R response) {
        return response.isValid() ? response : null;
    }
}
