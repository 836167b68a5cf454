/*
 * Persists promo code state in a private SharedPreferences file chosen by name. The file holds a
 * set of visited code ids, JSON lists of codes under prefixed cache keys, and one receive
 * timestamp shared by every key. saveCodes writes a list and stamps the time. loadCodes returns
 * that list only while the stamp is within the requested freshness, and deletes the entry once it
 * is older.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeInternal;
import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeJsonConverter;

class PromoCodePreferencesStorage implements PromoCodeStorage {

    private static final String VISITED_PROMO_CODES = "VISITED_PROMO_CODES";
    private static final String PROMO_CODES_RECEIVED_AT = "PROMO_CODES_RECEIVED_AT";
    private static final String PROMO_CODES = "PROMO_CODES:";

    private final SharedPreferences preferences;
    private final PromoCodeJsonConverter converter;

    public PromoCodePreferencesStorage(Context context, PromoCodeJsonConverter converter, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.converter = converter;
    }

    @Override
    public final boolean isVisited(String codeId) {
        return preferences.getStringSet(VISITED_PROMO_CODES, Collections.emptySet()).contains(codeId);
    }

    @Override
    public final void markVisited(String codeId) {
        Set<String> visitedCodes = preferences.getStringSet(VISITED_PROMO_CODES, Collections.emptySet());
        // The set returned by getStringSet must not be modified in place, so it is copied and the
        // copy is written back; adding an id already present changes nothing.
        Set<String> newSet = new HashSet<>(visitedCodes);
        newSet.add(codeId);

        preferences.edit().putStringSet(VISITED_PROMO_CODES, newSet).apply();
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public final void saveCodes(String cacheKey, List<PromoCodeInternal> promoCodes) {
        // commit writes synchronously, so the list and the timestamp are stored together before
        // this returns. The timestamp is shared by all cache keys, so saving under one key also
        // renews the age of every other key.
        preferences.edit()
                .putString(cacheKey(cacheKey), converter.toJson(promoCodes))
                .putLong(PROMO_CODES_RECEIVED_AT, System.currentTimeMillis())
                .commit();
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public final List<PromoCodeInternal> loadCodes(String cacheKey, long requiredFreshness) throws IOException {
        long receivedAt = preferences.getLong(PROMO_CODES_RECEIVED_AT, 0);
        // With no stored timestamp, receivedAt is 0 and the age equals the current time, so the
        // entry counts as stale. With a freshness of 60000, an age of 60001 ms removes the entry
        // and returns null.
        if (System.currentTimeMillis() - receivedAt > requiredFreshness) {
            preferences.edit().remove(cacheKey(cacheKey)).commit();
            return null;
        }
        String json = preferences.getString(cacheKey(cacheKey), null);
        // A missing or empty string also yields null, so callers must treat null as a cache miss
        // rather than as an empty list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return converter.fromJson(json);
    }

    /**
     * Prefixing keeps code lists apart from the two fixed keys; for example, key city is stored as
     * PROMO_CODES:city.
     */
    private static String cacheKey(String cacheKey) {
        return PROMO_CODES + cacheKey;
    }
}
