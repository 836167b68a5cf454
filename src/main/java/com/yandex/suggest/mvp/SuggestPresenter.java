/*
 * Runs one suggest session for a view. It turns query edits into requests on a sources interactor,
 * passes the results or errors to the view and an optional listener, and records per-session
 * statistics that are sent when the session ends. A session exists exactly while sessionId is
 * non-null. startSession creates the id, the statistics and a request-stat listener, then primes
 * the interactor with the state. finishSession reports the end, may remove an intent suggest,
 * cancels work, sends the statistics and clears all of these. The SuggestState is mutated in
 * place, including its sessionStarted flag, and option setters restart the session through
 * reloadSuggests.
 */
package com.yandex.suggest.mvp;

import android.text.TextUtils;

import com.yandex.searchlib.network2.RequestStat;
import com.yandex.suggest.SearchContext;
import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestSessionStatistics;
import com.yandex.suggest.SuggestUrlDecorator;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.analitics.SuggestEventReporter;
import com.yandex.suggest.analitics.StateChangedEvent;
import com.yandex.suggest.analitics.SessionFinishedEvent;
import com.yandex.suggest.analitics.SessionStartedEvent;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceInteractor;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.network.RequestFinishedStatEvent;
import com.yandex.suggest.network.RequestStatEvent;
import com.yandex.suggest.network.RequestStatManager;
import com.yandex.suggest.network.RequestStatManagerImpl;
import com.yandex.suggest.richview.view.SuggestController;
import com.yandex.suggest.utils.Log;
import com.yandex.suggest.utils.ObjectUtils;

import java.util.List;

public final class SuggestPresenter extends MvpPresenter<SuggestMvpView> {
    private final SuggestProviderInternal       provider;
    public  final SuggestsSourceInteractor      sourceInteractor;
    public  final SuggestEventReporter          eventReporter;
    public  final SuggestUrlDecorator           urlDecorator;

    private final RequestStatManagerImpl        requestStatManager;
    public SuggestController.SuggestListener suggestListener;
    private SuggestController.PrefetchListener prefetchListener;

    /**
     * Shared with callers and mutated in place by the setters and the session methods; setState
     * replaces the reference.
     */
    public SuggestState               state;
    /**
     * Last query accepted by setQuery; finishSession resets it to null.
     */
    public String                     query;

    public SuggestSessionStatistics   sessionStatistics;

    /**
     * A non-null value is the only marker that a session is running.
     */
    String                      sessionId;

    /**
     * Shared by all presenters; it creates the text suggest used for history removal when the user
     * chose no suggest.
     */
    private static final SuggestFactoryImpl unknownSuggestFactory = new SuggestFactoryImpl("UNKNOWN");
    /**
     * Set in startSession and removed and nulled in finishSession, so at most one is registered
     * per presenter.
     */
    private RequestStatManager.RequestStatListener    requestStatListener;

    /**
     * Remembered so that setState can replay the last query at the same cursor.
     */
    private int cursorPosition;

    /**
     * The provider must be a SuggestProviderInternal, otherwise the cast throws. The interactor is
     * built with this presenter's request-stat manager, so its request events reach
     * StatisticsRequestListener. setState runs before the view is assigned, so results delivered
     * during that call find no view.
     */
    public SuggestPresenter(SuggestProvider provider,
                            SuggestState state,
                            SuggestMvpView view) {
        this.provider = (SuggestProviderInternal) provider;
        this.eventReporter = this.provider.getParameters().eventReporter;
        this.urlDecorator = this.provider.getParameters().urlDecorator;

        // History decoration starts out matching the initial state's flag.
        this.urlDecorator.setEnabled(state.writeShowSearchHistory);
        this.requestStatManager = new RequestStatManagerImpl();
        this.sourceInteractor = this.provider.getParameters().interactorFactory.create(this.provider, this.requestStatManager);
        this.sourceInteractor.addListener(new SuggestsSourceResultListener());

        setState(state);
        this.view = view;

        if (this.firstAttach) {
            this.firstAttach = false;
        }
    }

    /**
     * Ends any running session with an empty send type, so no history removal happens, before
     * switching to the new state. Non-null identity values from the identity provider then
     * overwrite the state's identity. If the new state says a session was started, a new one
     * begins and the previous query is forced through even though it is unchanged.
     */
    public void setState(SuggestState state) {
        // Captured before finishSession clears this.query to null.
        final String lastQuery = this.query;
        if (isSessionStarted()) {
            finishSession("", null, -1);
        }

        this.state = state;
        final String puid = this.provider.getParameters().identityProvider.getPuid();
        if (puid != null) {
            this.state.setPuid(puid);
        }
        final String yandexUid = this.provider.getParameters().identityProvider.getYandexUid();
        if (yandexUid != null) {
            this.state.setYandexUid(yandexUid);
        }

        if (this.state.sessionStarted) {
            startSession(this.state.searchContext);
            setQuery(lastQuery, this.cursorPosition, true);
        }
    }

    /**
     * Restarts rather than nests: a running session is finished first. A new id is generated, and
     * the session-started event is reported before the statistics are built.
     */
    public void startSession(SearchContext searchContext) {
        if (isSessionStarted()) {
            finishSession("", null, -1);
        }

        this.sessionId = this.provider.getParameters().idGenerator.generateId();
        this.state.sessionStarted = true;
        this.state.searchContext = searchContext;

        if (this.eventReporter.isEnabled()) {
            this.eventReporter.report(new SessionStartedEvent(this.state));
        }

        final Integer regionId = this.state.regionId;

        // A null regionId is recorded as 0, and a null searchContext gives a null context id.
        sessionStatistics = new SuggestSessionStatistics(this.provider.getParameters().clientName,
                                                         this.sessionId,
                                                         this.state.userIdentity.puid,
                                                         this.state.userIdentity.yandexUid,
                                                         regionId == null ? 0 : regionId,
                                                         searchContext == null? null : searchContext.getId());

        // The listener is bound to this session's statistics object, so request stats from the
        // next session land in a new object.
        requestStatListener = new StatisticsRequestListener(sessionStatistics);
        requestStatManager.addRequestStatListener(requestStatListener);

        // Primes the interactor with the session id and state before any query is set.
        sourceInteractor.requestSuggestsWithState(this.sessionId, this.state);

        if (Log.isEnabled()) {
            Log.debug("[SSDK:SuggestPresenter]",
                  String.format("Session started. Context - %s State - %s", searchContext, this.state));
        }
    }

    /**
     * Does nothing without a session. Internal callers pass an empty send type, a null suggest and
     * position -1.
     */
    public void finishSession(String sendType, SuggestResponse.BaseSuggest mostShownSuggest, int suggestPosition) {
        if (isSessionStarted()) {
            if (Log.isEnabled()) {
                Log.debug("[SSDK:SuggestPresenter]", String.format("Session finished. sendType - %s", sendType));
            }

            if (isSessionStarted()) {
                // INFO: BEFORE any actions with session
                if (this.eventReporter.isEnabled()) {
                    // The event captures query and state before the fields are cleared below.
                    this.eventReporter.report(new SessionFinishedEvent(mostShownSuggest, suggestPosition, query, this.state, sendType));
                }

                // History removal needs history writing enabled and a send type other than "" or
                // "reset".
                if (this.state.writeShowSearchHistory
                    && !"".equals(sendType) && !"reset".equals(sendType)) {
                    final String query = this.query;
                    final SuggestResponse.FullSuggest candidate;

                    // A shown suggest of type 2 or 3 is treated as a FullSuggest, and any other
                    // type removes nothing. With no shown suggest, a non-empty typed query is
                    // wrapped as a text suggest; for example "cats" gives candidate "cats", while
                    // an empty query gives none.
                    if (mostShownSuggest != null) {
                        final int suggestType = mostShownSuggest.getType();
                        if (suggestType == 2 || suggestType == 3) {
                            candidate = (SuggestResponse.FullSuggest) mostShownSuggest;
                        } else {
                            candidate = null;
                        }
                    } else if (!TextUtils.isEmpty(query)){
                        candidate = unknownSuggestFactory.createTextSuggest(query, "Swyt", 0.0, true, true);
                    } else {
                        candidate = null;
                    }

                    if (candidate != null) {
                        sourceInteractor.removeIntentSuggest(candidate);
                    }
                }

                // Pending requests are cancelled before the statistics are sent. The stat listener
                // is still registered here, so it receives the unsubscribe notifications.
                cancelRequests();
                sourceInteractor.cancel();

                if (sessionStatistics != null) {
                    sessionStatistics.onSubmit(sendType);
                    provider.getParameters().statisticsSenderFactory.createSender().send(sessionStatistics);
                }
                // Clearing sessionId is what makes isSessionStarted return false from here on.
                requestStatManager.removeRequestStatListener(requestStatListener);
                state.sessionStarted = false;
                query = null;
                sessionId = null;
                sessionStatistics = null;
                requestStatListener = null;
            }
        }
    }

    /**
     * provider.shutdown runs on every edit, before setQuery checks whether the query actually
     * changed.
     */
    public void onQueryEdited(String query, int cursorPosition) {
        provider.shutdown();
        setQuery(query, cursorPosition, false);
    }

    /**
     * Unless forced, a query equal to the current one is ignored entirely. For example, "ca"
     * followed by "ca" at a new cursor leaves cursorPosition unchanged and sends no request.
     */
    private void setQuery(String query, int cursorPosition, boolean force) {
        if (!force && ObjectUtils.equal(this.query, query)) return;

        if (Log.isEnabled()) {
            Log.debug("[SSDK:SuggestPresenter]",
                  String.format("User query is changed. query - %s cursorPosition - %s", query, cursorPosition));
        }

        // Marks outstanding requests unsubscribed and passes null to addListener before the fields
        // change and a new listener is added below.
        cancelRequests();
        this.query = query;
        this.cursorPosition = cursorPosition;

        // Starts a session lazily, which guarantees that sessionStatistics is non-null for the
        // next call.
        if (!isSessionStarted()) {
            startSession(state.searchContext);
        }

        sessionStatistics.onQueryChanged(query, cursorPosition);
        sourceInteractor.addListener(new SuggestsSourceResultListener());
        sourceInteractor.requestSuggests(query, cursorPosition);
    }

    public boolean isSessionStarted() {
        return sessionId != null;
    }

    /**
     * This setter and the two that follow update the state and reload only when the value actually
     * changes.
     */
    public void setShowWordSuggests(boolean showWordSuggests) {
        if (state.showWordSuggests != showWordSuggests) {
            state.showWordSuggests = showWordSuggests;
            reloadSuggests();
        }
    }

    public void setShowFactSuggests(boolean showFactSuggests) {
        if (state.showFactSuggests != showFactSuggests) {
            state.showFactSuggests = showFactSuggests;
            reloadSuggests();
        }
    }

    public void setTextSuggestsMaxCount(int textSuggestsMaxCount) {
        if (state.textSuggestsMaxCount != textSuggestsMaxCount) {
            state.textSuggestsMaxCount = textSuggestsMaxCount;
            reloadSuggests();
        }
    }

    /**
     * The URL decorator is switched before the state is updated, so the restarted session already
     * uses the new setting.
     */
    public void setWriteShowSearchHistory(boolean writeShowSearchHistory) {
        if (state.writeShowSearchHistory != writeShowSearchHistory) {
            urlDecorator.setEnabled(writeShowSearchHistory);
            state.writeShowSearchHistory = writeShowSearchHistory;
            reloadSuggests();
        }
    }

    /**
     * Does nothing without a session. Otherwise it restarts the session with an empty send type,
     * which sends the statistics and clears the query, so the new session has no query until the
     * next edit.
     */
    public void reloadSuggests() {
        if (isSessionStarted()) {
            finishSession("", null, -1);
            startSession(state.searchContext);

            if (this.eventReporter.isEnabled()) {
                this.eventReporter.report(new StateChangedEvent(this.state));
            }
        }
    }

    /**
     * Passing null to addListener leaves no listener in place until setQuery adds a new one.
     */
    private void cancelRequests() {
        requestStatManager.notifyRequestsUnsubscribed();
        sourceInteractor.addListener(null);
    }

    /**
     * Reads the presenter's fields when each callback runs, so query is the current query rather
     * than the one the request was made for.
     */
    final class SuggestsSourceResultListener implements SuggestsSourceListener {

        @Override
        public void onResult(SuggestsSourceResult result) {
            SuggestsContainer container = result.container;
            if (Log.isEnabled()) {
                Log.debug("[SSDK:SuggestPresenter]", "Suggests are obtained " + container);

                List<SuggestsSourceException> exce = result.exceptions;
                if (exce != null) {
                    Log.debug("[SSDK:SuggestPresenter]", "There are " + exce.size() + " problems in sources");
                }
            }

            // Prefetch suggests are decorated only when a prefetch listener is set and the list is
            // non-empty.
            if (prefetchListener != null) {
                List<SuggestResponse.FullSuggest> prefetchSuggests = container.getPrefetchSuggests();
                if (prefetchSuggests != null && !prefetchSuggests.isEmpty()) {
                    urlDecorator.decorateAll(prefetchSuggests);
                }
            }

            // A local copy is used because finishSession may null the field. The container is kept
            // only while the input method is unset, and a non-empty container marks the shown
            // status "not_used".
            final SuggestSessionStatistics sessionStatistics = SuggestPresenter.this.sessionStatistics;
            if (sessionStatistics != null && sessionStatistics.isInputMethodUnset()) {
                sessionStatistics.suggestsContainer = container;
                if (container != null && !container.isEmpty()) {
                    sessionStatistics.setShownStatus("not_used");
                }
            }

            // The view is notified before the listener, and both are skipped when no view is
            // attached.
            final SuggestMvpView view = SuggestPresenter.this.view;
            if (view != null) {
                view.onSuggestsReceived(query, container);
                final SuggestController.SuggestListener suggestListener = SuggestPresenter.this.suggestListener;
                if (suggestListener != null) {
                    suggestListener.onSuggestsReceived(query, container);
                }
            }
        }

        @Override
        public void onStarted() {
            if (Log.isEnabled()) {
                Log.debug("[SSDK:SuggestPresenter]", "All results are obtained for query " + query);
            }
        }

        /**
         * Reports a null container, which is the view's signal that receiving suggests failed.
         */
        @Override
        public void onError(SuggestsSourceException e) {
            if (Log.isEnabled()) {
                Log.debugWithThrowable("[SSDK:SuggestPresenter]", "Error for query " + query, e);
            }
            final SuggestMvpView view = SuggestPresenter.this.view;
            if (view != null) {
                view.onSuggestsReceived(query, null);
                final SuggestController.SuggestListener suggestListener = SuggestPresenter.this.suggestListener;
                if (suggestListener != null) {
                    suggestListener.onSuggestsReceived(query, null);
                }
            }
        }
    }

    /**
     * Records only requests whose source type is "ONLINE", and only while the session's input
     * method is still unset.
     */
    static final class StatisticsRequestListener implements RequestStatManager.RequestStatListener {
        private final SuggestSessionStatistics statistics;

        public StatisticsRequestListener(SuggestSessionStatistics statistics) {
            this.statistics = statistics;
        }

        @Override
        public void onRequestStarted(RequestStatEvent event) {
            if (Log.isEnabled()) Log.debug("[SSDK:SuggestPresenter]", "RequestStat requestStarted " + event);
            if ("ONLINE".equals(event.sourceType)) {
                final int requestId = event.requestId;
                if (!statistics.isInputMethodUnset()) {
                    return;
                }
                if (Log.isEnabled()) {
                    Log.debug("[SSDK:Statistics]", String.format("RequestStat id %s started", requestId));
                }
                // The id is entered with a null stat as a placeholder for when the request
                // finishes. Trimming removes index 0 until 200 entries remain, so a 201st entry
                // drops one.
                statistics.requestStats.append(requestId, null);
                // keep only the most recent 200 requests
                while (statistics.requestStats.size() > 200) {
                    statistics.requestStats.removeAt(0);
                }
            }
        }

        @Override
        public void onRequestFinished(RequestFinishedStatEvent event) {
            if (Log.isEnabled()) Log.debug("[SSDK:SuggestPresenter]", "RequestStat requestFinished " + event);
            if ("ONLINE".equals(event.sourceType)) {
                final int requestId = event.requestId;
                final RequestStat requestStat = event.requestStat;
                // A stat is stored only for ids recorded at start. A negative index means the id
                // was never recorded or was trimmed, and the stat is then dropped.
                if (statistics.isInputMethodUnset()) {
                    final int index = statistics.requestStats.indexOfKey(requestId);
                    if (index >= 0) {
                        if (Log.isEnabled()) {
                            Log.debug("[SSDK:Statistics]",
                                  String.format("RequestStat id %s put %s", requestId, requestStat));
                        }
                        statistics.requestStats.setValueAt(index, requestStat);
                    }
                }
            }
        }

        /**
         * An unsubscribed request only logs, and its entry keeps a null stat.
         */
        @Override
        public void onRequestUnsubscribed(RequestStatEvent event) {
            if (Log.isEnabled()) Log.debug("[SSDK:SuggestPresenter]", "RequestStat requestUnsubscribed " + event);
        }
    }
}
