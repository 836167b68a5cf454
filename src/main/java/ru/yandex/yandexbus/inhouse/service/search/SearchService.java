/*
 * Creates search sessions that run MapKit searches and cache their results. startSession wraps a
 * Query in a SearchSession, and the session builds a SessionWrapper over the shared SearchManager.
 * fetchResults then asks the wrapper for a search and wraps the result in SearchResults. A point
 * query uses static default options: geo results only, one result per page.
 */
package ru.yandex.yandexbus.inhouse.service.search;

import android.net.Uri;

import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;

public class SearchService {

    /**
     * Shared by every session started from a point, so any change to it affects all later point
     * searches.
     */
    private static final SearchOptions defaultOptions = new SearchOptions();

    static {
        defaultOptions.setSearchTypes(SearchType.GEO.value);
        defaultOptions.setResultPageSize(1);
        defaultOptions.setOrigin("mobile-transport-geocode-text");
    }

    private final SearchManager searchManager;

    public SearchService(SearchManager searchManager) {
        this.searchManager = searchManager;
    }

    public final SearchSession startSession(Query query) {
        return new SearchSession(query);
    }

    public final SearchSession startSession(Point point) {
        return new SearchSession(new Query(point, defaultOptions));
    }

    public class SearchSession {

        private final SessionWrapper wrapper;
        private final Query query;
        private SearchResults lastResults;

        SearchSession(Query query) {
            wrapper = new SessionWrapper(searchManager, query);
            this.query = query;
        }

        public final SearchResults fetchResults(Geometry area, Geometry sortPoint) {
            // A non-text query returns its first SearchResults on every later call and ignores the
            // new area and sort point. A text query searches again on each call.
            if (lastResults != null && query.type != Query.Type.TEXT) {
                return lastResults;
            }
            return lastResults = new SearchResults(wrapper.search(area, sortPoint));
        }
    }

    /**
     * The two constructors set type to TEXT or POINT only, and uri is always null in the objects
     * they build.
     */
    public static class Query {
        enum Type {URI, POINT, TEXT}

        final Type type;
        final Uri uri;
        final Point point;
        final String text;
        final SearchOptions options;

        public Query(String text, SearchOptions options) {
            this.type = Type.TEXT;
            this.text = text;
            this.options = options;
            this.uri = null;
            this.point = null;
        }

        public Query(Point point, SearchOptions options) {
            this.type = Type.POINT;
            this.point = point;
            this.options = options;
            this.uri = null;
            this.text = null;
        }
    }
}
