package ru.yandex.yandexbus.inhouse.service.search;

import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.Session;
import com.yandex.runtime.bindings.internal.ArchiveReader;
import com.yandex.runtime.bindings.internal.ArchiveWriter;

import java.nio.ByteBuffer;

import rx.Single;
import rx.SingleEmitter;

/**
 * Turns MapKit search sessions into RxJava Singles of MapkitResponse and keeps one session per
 * query for later resubmits. A first search builds a SessionSettingListener, which submits the
 * query to the SearchManager according to its type. The wrapper saves the returned session only
 * once a response arrives. Later searches, and the second step of a sorted first search, resubmit
 * that saved session with a new area and sort. Each request is answered through an
 * EmitterSearchListener, and disposing the Single cancels the session unless that listener has
 * already responded.
 */
class SessionWrapper {

    private final SearchManager searchManager;
    private final SearchService.Query query;
    private Session session;

    SessionWrapper(SearchManager searchManager, SearchService.Query query) {
        this.searchManager = searchManager;
        this.query = query;
    }

    /*
     * Reuses the saved session if there is one. Otherwise submits a new search and,
     * when a sort point is given, resubmits it sorted by distance afterwards.
     */
    public final Single<MapkitResponse> search(Geometry searchArea, Geometry sortPoint) {
        // A saved session means an earlier search already got a response, so this request only
        // resubmits it.
        boolean should1Page = session != null;
        if (should1Page) {
            return resubmitSearch(searchArea, sortPoint);
        } else {
            // With a sort point, the first submit is cut to one result page and is then
            // resubmitted, sorted by distance, once it answers.
            boolean resubmit = sortPoint != null;
            Single<MapkitResponse> single = Single.fromEmitter(emitter ->
                    applySettings(resubmit, searchArea, emitter));

            // flatMap makes the resubmit wait for the first response, and that response is what
            // saves the session resubmitSession needs.
            return resubmit
                    ? single.flatMap(mapkitResponse -> resubmitOnResponse(searchArea, sortPoint, mapkitResponse))
                    : single;
        }
    }

    /**
     * The first response is discarded here; only the resubmitted response reaches the caller.
     */
    private Single resubmitOnResponse(Geometry searchArea, Geometry sortPoint, MapkitResponse
            mapkitResponse) {
        return resubmitSearch(searchArea, sortPoint);
    }

    private Single<MapkitResponse> resubmitSearch(Geometry searchArea, Geometry sortPoint) {
        // fromEmitter defers the work, so the session is not touched until the Single is
        // subscribed.
        return Single.fromEmitter(emitter ->
                resubmitSession(searchArea, sortPoint, emitter));
    }

    private void resubmitSession(Geometry searchArea, Geometry sortPoint, SingleEmitter emitter) {
        if (session == null) {
            // Reached only if a resubmit runs before any first response has saved a session.
            throw new IllegalStateException("Session must not be null in resubmit!");
        }
        session.setSearchArea(searchArea);
        // Options are reset to the query's own options, so the one-page copy used by the first
        // submit does not carry over.
        session.setSearchOptions(query.options);
        if (sortPoint != null) {
            session.setSortByDistance(sortPoint);
        } else {
            session.setSortByRank();
        }
        EmitterSearchListener listener = new EmitterSearchListener(emitter);
        session.resubmit(listener);
        // Disposing the Single after this point cancels the whole session unless the listener has
        // already answered.
        emitter.setCancellation(() -> cancelListener(listener));

    }

    private void cancelListener(EmitterSearchListener listener) throws Exception {
        if (!listener.responded) {
            session.cancel();
        }
    }

    /*
     * Submits a new search; the session is saved once the first response arrives.
     */
    private void applySettings(boolean singlePage, Geometry searchArea, SingleEmitter emitter) {
        // The listener's constructor submits the search, so the request starts here, when the
        // Single is subscribed.
        final SessionSettingListener enduringListener =
                new SessionSettingListener(emitter, singlePage, searchArea);
        emitter.setCancellation(enduringListener::cancel);
    }

    class SessionSettingListener implements Session.SearchListener {

        /**
         * Session returned by the SearchManager. It is copied to the wrapper only on a response,
         * so a failed first search leaves the wrapper without a session and the next search
         * submits from scratch.
         */
        private final Session session;
        private final EmitterSearchListener emitterListener;
        final boolean singlePage;
        final Geometry searchArea;

        SessionSettingListener(SingleEmitter emitter, boolean singlePage,
                               Geometry searchArea) {
            this.singlePage = singlePage;
            this.searchArea = searchArea;
            this.emitterListener = new EmitterSearchListener(emitter);
            SearchOptions singlePageOptions;
            if (singlePage) {
                // copy the options through serialization so the shared instance stays untouched
                ArchiveWriter writer = new ArchiveWriter();
                query.options.serialize(writer);
                ByteBuffer data = writer.data();
                // Rewinds the buffer so the reader starts from the first written byte.
                data.position(0);
                ArchiveReader reader = new ArchiveReader(data);
                SearchOptions searchOptions = new SearchOptions();
                searchOptions.serialize(reader);
                singlePageOptions = searchOptions.setResultPageSize(1);
            } else {
                singlePageOptions = query.options;
            }
            switch (query.type) {
                case URI:
                    session = searchManager.resolveURI(query.uri.toString(),
                            singlePageOptions, this);
                    break;
                case POINT:
                    // Point searches pass no search area.
                    session = searchManager.submit(query.point, null, singlePageOptions, this);
                    break;
                case TEXT:
                    // Text searches are limited to the given area.
                    session = searchManager.submit(query.text, searchArea, singlePageOptions, this);
                    break;
                default:
                    throw new RuntimeException("Impossible enum case");
            }
        }

        @Override
        public void onSearchResponse(Response response) {
            // This must run before forwarding, because EmitterSearchListener reads the wrapper's
            // session and throws if it is still null.
            SessionWrapper.this.session = session;
            emitterListener.onSearchResponse(response);
        }

        @Override
        public void onSearchError(com.yandex.runtime.Error error) {
            emitterListener.onSearchError(error);
        }

        public void cancel() {
            if (!emitterListener.responded) {
                session.cancel();
            }
        }
    }

    class EmitterSearchListener implements Session.SearchListener {

        private final SingleEmitter<MapkitResponse> emitter;
        /**
         * Set by both callbacks; the cancel paths read it so that a finished session is not
         * cancelled.
         */
        boolean responded;

        EmitterSearchListener(SingleEmitter<MapkitResponse> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onSearchResponse(Response response) {
            // Reads the wrapper's session, not the field of the same name in
            // SessionSettingListener.
            if (session == null) {
                throw new IllegalStateException("You must save session returned from SearchManager!");
            }
            responded = true;
            emitter.onSuccess(new MapkitResponse(session, response));
        }

        @Override
        public void onSearchError(com.yandex.runtime.Error error) {
            responded = true;
            // Only the error's class name is passed on, as the message of a RuntimeException.
            emitter.onError(new RuntimeException(error.getClass().getName()));
        }
    }
}
