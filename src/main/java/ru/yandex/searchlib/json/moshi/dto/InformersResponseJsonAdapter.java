/*
 * Moshi adapter methods that pair InformersDataResponse with the InformerResponseJson root.
 * Reading copies the TTL map into a Ttl and converts each card through a fresh
 * InformerJsonAdapter. Writing does the reverse, emitting one card for each informer the response
 * holds. A JsonException from any single card aborts the whole read.
 */
package ru.yandex.searchlib.json.moshi.dto;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.informers.Informer;
import ru.yandex.searchlib.informers.InformersDataResponse;
import ru.yandex.searchlib.informers.Ttl;
import ru.yandex.searchlib.json.JsonException;

public class InformersResponseJsonAdapter {

    @FromJson
    InformersDataResponse fromJson(InformerResponseJson root) throws JsonException {
        InformersDataResponse dataResponse = null;
        // Both "id2ttl" and "cards" must be present, otherwise the result is null rather than an
        // exception; an empty map or list is accepted.
        if (root.Ttl != null && root.informers != null) {
            Ttl ttl = new Ttl();
            for (Map.Entry<String, Long> timeToLive: root.Ttl.entrySet()) {
                ttl.put(timeToLive.getKey(), timeToLive.getValue());
            }
            InformerJsonAdapter informerJsonAdapter = new InformerJsonAdapter();
            List<Informer> informers = new ArrayList<>(root.informers.size());
            for (InformerJson informerJson : root.informers) {
                Informer informer = informerJsonAdapter.fromJson(informerJson);
                // Unknown card types and weather cards missing data come back null and are
                // skipped, so the list can be shorter than "cards".
                if (informer != null) {
                    informers.add(informer);
                }
            }
            dataResponse = new InformersDataResponse(informers, ttl);
        }

        return dataResponse;
    }

    @ToJson
    InformerResponseJson toJson(InformersDataResponse response) {
        InformerResponseJson json = new InformerResponseJson();
        if (response.getTtl() != null) {
            json.Ttl = response.getTtl().toMap();
        }
        InformerJsonAdapter informerJsonAdapter = new InformerJsonAdapter();
        // Cards are written in the fixed order rates, traffic, weather, and the list is never
        // null. When getTtl() is null, "id2ttl" stays null, and fromJson would return null for
        // this output.
        json.informers = new ArrayList<>();
        if (response.getRatesInformer() != null) {
            json.informers.add(informerJsonAdapter.createRatesJson(response.getRatesInformer()));
        }
        if (response.getTrafficInformer() != null) {
            json.informers.add(informerJsonAdapter.createTrafficJson(response.getTrafficInformer()));
        }
        if (response.getWeatherInformer() != null) {
            json.informers.add(informerJsonAdapter.createWeatherJson(response.getWeatherInformer()));
        }
        return json;
    }
}
