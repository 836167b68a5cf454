/*
 * Converts a list of promo codes to a JSON string and back; reading a string can fail with
 * IOException.
 */
package ru.yandex.yandexbus.inhouse.promocode.backend;

import java.io.IOException;
import java.util.List;

public interface PromoCodeJsonConverter {

    String toJson(List<PromoCodeInternal> promoCodes);

    List<PromoCodeInternal> fromJson(String string) throws IOException;
}
