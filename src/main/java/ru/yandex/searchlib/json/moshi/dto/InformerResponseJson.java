/*
 * Moshi DTO for the informers response root: the "id2ttl" map of TTL values keyed by string id,
 * and the "cards" list of informer cards.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;
import java.util.Map;

@SuppressWarnings({"CanBeFinal", "unused"})
public class InformerResponseJson {

    @Json(name = "id2ttl")
    @Nullable
    public Map<String, Long> Ttl;

    @Json(name = "cards")
    @Nullable
    public List<InformerJson> informers;
}
