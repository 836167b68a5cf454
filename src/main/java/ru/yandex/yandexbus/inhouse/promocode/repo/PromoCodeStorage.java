/*
 * Contract for remembering which promo codes were visited and for caching code lists by key;
 * loadCodes may reject entries older than requiredFreshness.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo;

import java.io.IOException;
import java.util.List;

import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeInternal;

public interface PromoCodeStorage {

    boolean isVisited(String codeId);

    void markVisited(String codeId);

    void saveCodes(String cacheKey, List<PromoCodeInternal> promoCodes) throws IOException;

    List<PromoCodeInternal> loadCodes(String cacheKey, long requiredFreshness) throws IOException;
}
