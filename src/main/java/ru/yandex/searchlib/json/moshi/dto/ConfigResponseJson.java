/*
 * Moshi DTO for the config payload, holding only searchlib.install_type; both levels are nullable
 * so that ConfigResponseJsonAdapter can validate them.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

@SuppressWarnings({"CanBeFinal", "unused"})
public class ConfigResponseJson {

    @Nullable
    @Json(name = "searchlib")
    public Searchlib SearchLib;

    public static final class Searchlib {
        @Nullable
        @Json(name = "install_type")
        public String InstallType;
    }
}
