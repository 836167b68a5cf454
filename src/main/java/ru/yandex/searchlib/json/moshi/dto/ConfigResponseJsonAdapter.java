/*
 * Turns the config DTO into a ConfigResponse. It accepts the DTO only when the "searchlib" object
 * exists and its install_type is non-null and passes ConfigResponse.isValidInstallType. Any other
 * input ends in JsonException instead of a partial result.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.NonNull;

import com.squareup.moshi.FromJson;

import ru.yandex.searchlib.config.ConfigResponse;
import ru.yandex.searchlib.json.JsonException;

public class ConfigResponseJsonAdapter {

    @FromJson
    ConfigResponse fromJson(@NonNull ConfigResponseJson configResponseJson) throws JsonException {
        if (configResponseJson.SearchLib == null) {
            throw new JsonException("SearchLib is null");
        }

        // The null test comes first, so isValidInstallType is never given null.
        if (configResponseJson.SearchLib.InstallType == null
                || !ConfigResponse.isValidInstallType(configResponseJson.SearchLib.InstallType)) {
            throw new JsonException("Invalid InstallType");
        }

        return new ConfigResponse(configResponseJson.SearchLib.InstallType);
    }
}
