// Stand-in of the map SDK (MapKit): the history of searched texts, newest first, kept while the
// process runs.
package com.yandex.mapkit.internal;

import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.suggest.HistoryItem;
import com.yandex.mapkit.suggest.HistoryManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SearchHistory implements HistoryManager {
    private static final List<String> texts = new ArrayList<>();

    private final int size;
    private MapRequest<HistoryListener> request;

    public SearchHistory(int size) { this.size = size; }

    public void add(String result) {
        synchronized (texts) {
            texts.remove(result);
            texts.add(0, result);
            while (texts.size() > size) texts.remove(texts.size() - 1);
        }
    }

    public void clear() { synchronized (texts) { texts.clear(); } }
    public void selectRecent(int limit, HistoryListener listener) { selectMatched("", limit, listener); }

    /** The texts that hold the query, up to a limit (none when the limit is 0). */
    public void selectMatched(String query, int limit, HistoryListener listener) {
        cancel();
        request = new MapRequest<>(listener, l -> {
            List<HistoryItem> items = new ArrayList<>();
            synchronized (texts) {
                for (String text : texts) {
                    int at = text.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
                    if (at < 0 || limit > 0 && items.size() >= limit) continue;
                    SpannableString title = new SpannableString(text, query.isEmpty() ? Collections.emptyList() : Collections.singletonList(new SpannableString.Span(at, at + query.length())));
                    items.add(NativeFields.set(new HistoryItem(), "spannableString", title));
                }
            }
            l.onHistoryResponse(items);
        });
    }

    public void cancel() { if (request != null) request.cancel(); }
}
