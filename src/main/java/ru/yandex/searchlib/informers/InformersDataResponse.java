/*
 * Holds at most one weather, traffic and rates informer plus a Ttl taken from an informers
 * response. The list constructor routes each non-null item through addInformer, which sorts
 * informers by runtime type and keeps one only if its isValid passes.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import ru.yandex.searchlib.network.Response;

public class InformersDataResponse implements Response {
    @Nullable
    private WeatherInformer weatherInformer;
    @Nullable
    private TrafficInformer trafficInformer;
    @Nullable
    private RatesInformer ratesInformer;
    private Ttl ttl;

    public InformersDataResponse() {
    }

    public InformersDataResponse(@Nullable List<Informer> items, @Nullable Ttl ttl) {
        this.ttl = ttl;
        if (items != null) {
            for (Informer item : items) {
                if (item != null) {
                    addInformer(item);
                }
            }
        }
    }

    @Nullable
    public WeatherInformer getWeatherInformer() {
        return weatherInformer;
    }

    @Nullable
    public TrafficInformer getTrafficInformer() {
        return trafficInformer;
    }

    @Nullable
    public RatesInformer getRatesInformer() {
        return ratesInformer;
    }

    @Nullable
    public Ttl getTtl() {
        return ttl;
    }

    /**
     * Each type has a single slot, so a later informer of the same type replaces the earlier one
     * and an invalid one sets the slot to null; informers of other subclasses are ignored.
     */
    public void addInformer(@NonNull Informer informer) {
        if (informer instanceof WeatherInformer) {
            weatherInformer = filterValid(informer);
        } else if (informer instanceof TrafficInformer) {
            trafficInformer = filterValid(informer);
        } else if (informer instanceof RatesInformer) {
            ratesInformer = filterValid(informer);
        }
    }

    @Nullable
    private <T extends Informer> T filterValid(@NonNull Informer informer) {
        // The unchecked cast takes the caller's field type, which matches the instanceof check the
        // caller has just made.
        return informer.isValid() ? (T) informer : null;
    }
}
