/*
 * Converts search history items to and from data sync records for DataSyncBinding: createModel
 * reads the three fields inside a Single, and writeModel writes them back. lastUsed is kept in
 * milliseconds in the item and in whole seconds in the record.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search;

import android.support.annotation.NonNull;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.Record;

import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncBinding;
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncSource;

import rx.Single;

/**
 * Search history, one record per query: search_text, display_text and last_used, a timestamp in
 * whole seconds (the item's own, or the time of the write).
 */
public class SearchHistoryBinding extends DataSyncBinding<SearchHistoryItem, SearchHistoryQuery> {

    public SearchHistoryBinding(@NonNull DataSyncSource source, @NonNull String collectionId) {
        super(source, collectionId);
    }

    @NonNull
    @Override
    protected Single<SearchHistoryItem> createModel(@NonNull Record record) {
        // Anything thrown while reading, or the NullPointerException build raises for a null
        // search text, becomes the Single's error.
        return Single.fromCallable(() -> SearchHistoryItem.builder()
                .recordId(record.recordId())
                .searchText(record.fieldAsString("search_text"))
                .displayText(record.fieldAsString("display_text"))
                .lastUsed(TimeUnit.SECONDS.toMillis(record.fieldAsTimestamp("last_used").getValue()))
                .build());
    }

    @Override
    protected void writeModel(@NonNull Record record, @NonNull SearchHistoryItem model) {
        record.setField("search_text", model.getSearchText());
        // getDisplayText never returns null after build, since the item falls back to the search
        // text, so display_text is always written.
        record.setField("display_text", model.getDisplayText());
        // A lastUsed of zero or less means not set, so the write time is used; a set value of 2500
        // ms would be stored as 2 s.
        long lastUsed = model.getLastUsed() > 0 ? model.getLastUsed() : System.currentTimeMillis();
        record.setField("last_used", new AbsoluteTimestamp(TimeUnit.MILLISECONDS.toSeconds(lastUsed)));
    }

    @NonNull
    @Override
    public Class<SearchHistoryQuery> getQueryClass() {
        return SearchHistoryQuery.class;
    }
}
