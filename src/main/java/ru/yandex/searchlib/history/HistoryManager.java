/*
 * Reads, checks and deletes one JSON cache entry under the id history, with the adapter turning it
 * to and from the list of items.
 */
package ru.yandex.searchlib.history;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.WidgetHistoryAdapter;

/**
 * The search UI's own history: a list of queries, newest first, kept in the JSON cache through the
 * widget history adapter. The suggest SDK's history takes it over once (SearchUiLocalHistory).
 */
public class HistoryManager {
    private static final String CACHE_ID = "history";

    private final JsonCache jsonCache;
    private final WidgetHistoryAdapter adapter;

    public HistoryManager(final JsonCache jsonCache, final WidgetHistoryAdapter adapter) {
        this.jsonCache = jsonCache;
        this.adapter = adapter;
    }

    /**
     * Only checks that the cache file exists, without parsing it; an IOException while locating
     * the file counts as no history.
     */
    public final boolean hasHistory() {
        try {
            return jsonCache.getCacheFile(CACHE_ID).exists();
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * @return the stored queries, newest first; empty when none are stored
     */
    public final List<HistoryItem> getHistory() throws IOException {
        // readJson may return null, which becomes an empty immutable list so callers can iterate
        // without a null check; I/O failures still throw.
        final List<HistoryItem> items = jsonCache.readJson(CACHE_ID, adapter);
        return items != null ? items : Collections.<HistoryItem>emptyList();
    }

    public final void clearHistory() throws IOException {
        jsonCache.deleteJson(CACHE_ID);
    }
}
