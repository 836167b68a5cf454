/*
 * Persists search history as one JSON string under the "history" preference key, using the
 * library's history JSON adapter. Each change follows the same read-modify-write path: loadHistory
 * parses the stored string into a mutable list, the caller edits that list, and saveHistory
 * serialises it back. Conversion errors are logged, not thrown. Records are kept newest first and
 * capped at 15 by addToHistory, and removals match by history date or by record equality.
 */
package ru.yandex.searchlib;

import android.support.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.search.HistoryRecord;
import ru.yandex.searchlib.util.Log;

public class StandalonePreferencesManager {
    @NonNull
    private final PreferencesManager preferencesManager;

    public StandalonePreferencesManager(@NonNull final PreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    @NonNull
    public List<HistoryRecord> getHistory() {
        final JsonAdapter<List<HistoryRecord>> historyAdapter = SearchLibInternal.getJsonAdapterFactory().historyAdapter();
        return loadHistory(historyAdapter);
    }

    public void clearHistory() {
        // Writes null under the same "history" key that loadHistory reads.
        preferencesManager.putString("history", null);
    }

    public void addToHistory(@NonNull final BaseSearchItem item) {
        final HistoryRecord record = item.prepareForHistory();

        final JsonAdapter<List<HistoryRecord>> historyAdapter =
                SearchLibInternal.getJsonAdapterFactory().historyAdapter();

        final List<HistoryRecord> currentRecords = loadHistory(historyAdapter);

        HistoryRecord recordToDelete = null;
        for (final HistoryRecord r : currentRecords) {
            // Matches on class name plus case-insensitive JSON, so adding a query that differs
            // only in letter case moves the old entry to the front instead of duplicating it; only
            // the first match is removed.
            if (r.getClassName().equals(record.getClassName())
                    && r.getJson().toLowerCase().equals(record.getJson().toLowerCase())) {
                recordToDelete = r;
                break;
            }
        }
        if (recordToDelete != null) {
            currentRecords.remove(recordToDelete);
        }

        // Index 0 holds the newest record.
        currentRecords.add(0, record);

        // Keep at most 15 most recent records
        if (currentRecords.size() > 15) {
            // Trims from the tail, dropping the oldest; with 16 records, i starts at 16, removes
            // index 15 and stops at 15, leaving 15.
            for (int i = currentRecords.size(); i > 15; i--) {
                currentRecords.remove(i - 1);
            }
        }

        saveHistory(historyAdapter, currentRecords);
    }

    public void removeFromHistory(@NonNull final BaseSearchItem searchItem) {
        final JsonAdapter<List<HistoryRecord>> historyAdapter =
                SearchLibInternal.getJsonAdapterFactory().historyAdapter();

        final List<HistoryRecord> currentRecords = loadHistory(historyAdapter);

        HistoryRecord recordToDelete = null;
        for (final HistoryRecord record : currentRecords) {
            // Matches by history date alone and removes only the first record with that date.
            if (record.getDate().equals(searchItem.getHistoryDate())) {
                recordToDelete = record;
                break;
            }
        }

        if (recordToDelete != null && currentRecords.remove(recordToDelete)) {
            saveHistory(historyAdapter, currentRecords);
        }
    }

    public <SearchItem extends BaseSearchItem> void removeAllFromHistory(@NonNull final Collection<SearchItem> items) {
        if (!items.isEmpty()) {
            final JsonAdapter<List<HistoryRecord>> historyAdapter =
                    SearchLibInternal.getJsonAdapterFactory().historyAdapter();

            final List<HistoryRecord> currentRecords = loadHistory(historyAdapter);
            // LinkedHashMap keeps the stored order for saving; if two records share a date, the
            // later one replaces the earlier in the map but keeps the earlier position.
            final Map<Date, HistoryRecord> currentRecordsMap =
                    new LinkedHashMap<>(currentRecords.size());
            for (final HistoryRecord record : currentRecords) {
                currentRecordsMap.put(record.getDate(), record);
            }

            boolean isHistoryChanged = false;
            for (final SearchItem item : items) {
                // Once any item's date is removed the flag stays true for the rest of the loop, so
                // history is saved if at least one item matched.
                if (currentRecordsMap.remove(item.getHistoryDate()) != null || isHistoryChanged) {
                    isHistoryChanged = true;
                } else {
                    isHistoryChanged = false;
                }
            }

            if (isHistoryChanged) {
                saveHistory(historyAdapter, new ArrayList<>(currentRecordsMap.values()));
            }
        }
    }

    public void removeRecordsFromHistory(@NonNull final Collection<HistoryRecord> records) {
        if (!records.isEmpty()) {
            final JsonAdapter<List<HistoryRecord>> historyAdapter =
                    SearchLibInternal.getJsonAdapterFactory().historyAdapter();

            final List<HistoryRecord> currentRecords = loadHistory(historyAdapter);
            // Matching relies on HistoryRecord equality; nothing is written when no record was
            // removed.
            if (currentRecords.removeAll(records)) {
                saveHistory(historyAdapter, currentRecords);
            }
        }
    }

    /**
     * A failed conversion leaves the previously stored string unchanged.
     */
    private void saveHistory(final JsonAdapter<List<HistoryRecord>> historyAdapter,
                             final List<HistoryRecord> currentRecords) {
        try {
            final String newJson = historyAdapter.toJson(currentRecords);
            preferencesManager.putString("history", newJson);
        } catch (IOException | JsonException e) {
            Log.e("SearchLib:PreferencesManager", "Couldn't convert history to JSON", e);
        }
    }

    /**
     * Never returns null: a missing or unparsable string yields an empty ArrayList that callers
     * may modify.
     */
    private List<HistoryRecord> loadHistory(@NonNull final JsonAdapter<List<HistoryRecord>> historyAdapter) {
        List<HistoryRecord> currentRecords = null;

        final String currentJson = preferencesManager.getString("history");
        if (currentJson != null) {
            try {
                currentRecords = historyAdapter.fromJson(new ByteArrayInputStream(currentJson.getBytes("UTF-8")));
            } catch (IOException | JsonException e) {
                Log.e("SearchLib:PreferencesManager", "History parsing error", e);
            }
        }

        if (currentRecords == null) {
            Log.w("SearchLib:PreferencesManager", "Couldn't parse:" + currentJson);
            currentRecords = new ArrayList<>(0);
        }

        return currentRecords;
    }
}
