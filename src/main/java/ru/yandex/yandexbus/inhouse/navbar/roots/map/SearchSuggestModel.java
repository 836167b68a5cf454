/*
 * Value objects describing a search request. SearchSuggestModel pairs the text and an int of
 * search types with a SearchPayload. The payload records the text again, its source (text input,
 * suggest or history), an optional filter and a default or vehicle mode. Every field is final and
 * is set once, in a constructor.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class SearchSuggestModel {

    @NonNull
    public final String searchText;

    @NonNull
    public final int searchTypes;

    @NonNull
    public final SearchPayload payload;

    public SearchSuggestModel(@NonNull String searchText, @NonNull int searchTypes, @NonNull SearchPayload payload) {
        this.searchText = searchText;
        this.searchTypes = searchTypes;
        this.payload = payload;
    }

    public static class SearchPayload {
        public final SearchMode searchMode;
        public final SearchSource searchSource;
        /**
         * This searchText is separate from the outer model's field, and nothing here requires the
         * two to match.
         */
        public final String searchText;

        @Nullable
        public final String filter;

        /**
         * Parameter order differs from field order (text, source, filter, mode), and only filter
         * is marked nullable.
         */
        public SearchPayload(String searchText, SearchSource searchSource,
                             @Nullable String filter, SearchMode searchMode) {
            this.filter = filter;
            this.searchSource = searchSource;
            this.searchText = searchText;
            this.searchMode = searchMode;
        }

    }

    public enum SearchSource {
        TEXT_INPUT("text"),
        SUGGEST("suggest"),
        HISTORY("history");

        private final String value;

        SearchSource(String value) {
            this.value = value;
        }
    }

    public enum SearchMode {
        DEFAULT,
        VEHICLE
    }

}
