/*
 * Holds at most one weather, traffic and rates informer, plus an optional Ttl, for one informers
 * response. The list constructor skips null entries and passes every other informer to
 * addInformer. That method picks the slot by runtime class and stores the informer only if
 * isValid() returns true; otherwise it clears that slot. Informers of any other class are ignored.
 */
package ru.yandex.searchlib.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import ru.yandex.searchlib.informers.Ttl;
import ru.yandex.searchlib.notification.Informer;
import ru.yandex.searchlib.notification.RatesInformer;
import ru.yandex.searchlib.notification.TrafficInformer;
import ru.yandex.searchlib.notification.WeatherInformer;

public class InformersDataResponse implements Response {
    @Nullable
    private WeatherInformer weather;

    @Nullable
    private TrafficInformer traffic;

    @Nullable
    private RatesInformer rates;

    private Ttl mTtl;

    public InformersDataResponse() {
    }

    public InformersDataResponse(@Nullable List<Informer> informers, @Nullable Ttl ttl) {
        mTtl = ttl;

        // When the list holds two informers of the same kind, the later one wins, and an invalid
        // later one leaves the slot null even if an earlier one was valid.
        if (informers != null) {
            for (Informer informer : informers) {
                if (informer != null) {
                    addInformer(informer);
                }
            }
        }
    }

    @Nullable
    public WeatherInformer getWeather() {
        return weather;
    }

    @Nullable
    public TrafficInformer getTraffic() {
        return traffic;
    }

    @Nullable
    public RatesInformer getRates() {
        return rates;
    }

    @Nullable
    public Ttl getTtl() {
        return mTtl;
    }

    public void addInformer(@NonNull Informer informer) {
        if (informer instanceof WeatherInformer) {
            weather = validOrNull(informer);
        } else if (informer instanceof TrafficInformer) {
            traffic = validOrNull(informer);
        } else if (informer instanceof RatesInformer) {
            rates = validOrNull(informer);
        }
    }

    @Nullable
    private <T extends Informer> T validOrNull(@NonNull Informer informer) {
        return informer.isValid() ? (T) informer : null;
    }
}
