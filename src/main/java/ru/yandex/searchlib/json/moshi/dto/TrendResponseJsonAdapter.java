/*
 * Moshi adapter methods that convert between TrendResponse and TrendResponseJson. Reading requires
 * a non-null body with "queries" and passes that list through StringUtils.normalizeList. Writing
 * copies age and queries without that step.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.searchlib.informers.TrendResponse;
import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.util.StringUtils;

public class TrendResponseJsonAdapter {

    @FromJson
    @Nullable
    TrendResponse fromJson(@Nullable TrendResponseJson jsonResult) throws JsonException {
        // Only the body and "queries" are checked; a missing "age" arrives as 0.
        if (jsonResult == null || jsonResult.Queries == null) {
            throw new JsonException("Trend response is null");
        }
        return new TrendResponse(
                jsonResult.Age,
                StringUtils.normalizeList(jsonResult.Queries)
        );
    }

    @ToJson
    TrendResponseJson toJson(TrendResponse response) {
        return new TrendResponseJson(
                response.getAge(),
                response.getQueries()
        );
    }
}
