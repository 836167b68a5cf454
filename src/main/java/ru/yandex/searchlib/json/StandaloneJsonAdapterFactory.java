/*
 * Merges JsonAdapterFactory2 with the standalone data adapters and adds the config, search history
 * and search item adapters; the search item adapter is typed so that callers can read an item back
 * as a chosen class.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.searchlib.config.ConfigResponse;
import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.search.HistoryRecord;

public interface StandaloneJsonAdapterFactory extends JsonAdapterFactory2, StandaloneDataJsonAdapterFactory {

    @NonNull
    JsonAdapter<ConfigResponse> configAdapter();

    @NonNull
    JsonAdapter<List<HistoryRecord>> historyAdapter();

    @NonNull
    <T extends BaseSearchItem> TypedJsonAdapter<T> searchItemAdapter();
}
