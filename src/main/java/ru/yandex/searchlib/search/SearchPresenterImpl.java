/*
 * Connects a SearchView to the suggest SDK's SuggestController. It tracks whether the query is
 * empty to drive the view's buttons, and it turns search actions and suggest clicks into
 * statistics reports and navigation calls on the view. A view is attached with attachView and
 * cleared with detachView. Callbacks that arrive while no view is attached skip the view and
 * navigation calls but may still report statistics. suggestState and lastQuery persist across
 * detach, so a re-attached view gets the last known button state.
 */
package ru.yandex.searchlib.search;

import android.text.TextUtils;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.richview.view.SuggestController;

import java.util.Map;

import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.TimeLogger;

class SearchPresenterImpl implements SuggestController.SuggestListener, SearchPresenter {

    private final SuggestController suggestController;
    private final SearchUiStat statistics;
    private final String initiator;
    /**
     * 0 means the query is empty and 1 means it is non-empty; it starts at 0.
     */
    private int suggestState = 0;
    private SearchView view;
    /**
     * The user query of the last non-empty suggest response; it decides whether the next response
     * is reported as shown.
     */
    private String lastQuery = null;

    SearchPresenterImpl(final SuggestController suggestController, final SearchUiStat statistics,
                        final String initiator) {
        this.suggestController = suggestController;
        this.suggestController.setSuggestListener(this);
        this.statistics = statistics;
        this.initiator = initiator;
    }

    @Override
    public final void attachView(final SearchView view) {
        // Attaching the same view again is a no-op, so the timer and the controller query are not
        // reset.
        if (this.view != view) {
            TimeLogger.startTimer("ShowSuggest");
            this.view = view;
            view.setButtonsState(suggestState);
            final String userQuery = view.getQueryText();
            Log.info("[SL:SearchPresenterImpl]", "Before setUserQuery");
            // Seeds the controller with the view's current text and puts the cursor at its end; a
            // null text gives cursor 0.
            suggestController.setQueryAndCursor(userQuery, userQuery == null ? 0 : userQuery.length());
        }
    }

    @Override
    public final void detachView() {
        view = null;
        // Resets the controller query to an empty string, but only while a suggest session is
        // active.
        if (suggestController.isSessionActive()) {
            setSuggestQuery("");
        }
    }

    @Override
    public final void onTextInput() {
        // Restarted on each input; onSuggestsReceived stops it when suggestions arrive.
        TimeLogger.startTimerMaybeRestart("ShowSuggest", true);
    }

    @Override
    public final void onSearchSubmit() {
        if (view != null) {
            view.submitSearch();
        }
    }

    @Override
    public final void onClearClicked() {
        if (view != null) {
            view.clearQuery();
        }
    }

    @Override
    public final void onQueryTextChanged(final String query) {
        // 0 - empty query, 1 - query is being edited
        final int newSuggestState =
                query.isEmpty() ? 0 : 1;
        // Only changes between empty and non-empty reach the view: "" to "a" sends 1, while "a" to
        // "ab" sends nothing.
        if (suggestState != newSuggestState) {
            suggestState = newSuggestState;
            if (view != null) {
                view.setButtonsState(suggestState);
            }
        }
    }

    @Override
    public final void onSearchAction(final String query, final String type) {
        // "ime" maps to "keyboard" and any other type, such as "search_button", maps to
        // "button_by_mouse". That kind goes to the controller, and the search opens with type
        // "input".
        final String queryType = "ime".equals(type) ? "keyboard" : "button_by_mouse";
        setSuggestQuery(queryType);
        notifyQuery(query, "input", null);
    }

    @Override
    public final void onLogoClicked() {
        setSuggestQuery("");
        if (view != null) {
            view.openHomePage();
        }
    }

    // Suggests received for the user query
    @Override
    public final void onSuggestsReceived(final String userQuery, final SuggestsContainer suggests) {
        // The timer stops even when no view is attached.
        TimeLogger.stopTimer("ShowSuggest");
        if (view != null) {
            boolean show = false;
            if (suggests != null && !suggests.isEmpty()) {
                show = true;
                // The && binds tighter than the ||. A response is reported when the user query is
                // empty, or when the previous recorded query was empty and the first suggest's
                // subtitle is not "SWYT". Example: after a zero-query response, "c" is reported as
                // "query"; "ca" then is not, because lastQuery is "c".
                if (TextUtils.isEmpty(userQuery) ||
                        TextUtils.isEmpty(lastQuery) && !"SWYT".equalsIgnoreCase(suggests.getSuggest(0).subtitle)) {
                    final String queryKind = (userQuery == null ? 0 : userQuery.length()) == 0 ? "zero" : "query";
                    statistics.metricaLogger.report("searchlib_suggest_shown", MetricaLogger.params(2)
                            .put("kind", MetricaLogger.toKind(initiator))
                            .put("type", queryKind));
                }
                // Updated only for non-empty responses, so an empty response leaves the previous
                // query in place.
                lastQuery = userQuery;
            }
            // The divider shows only when the response has suggestions.
            view.setLineDividerVisible(show);
        }
    }

    // Suggest text inserted into the query
    @Override
    public final void onSuggestTextInserted(final String suggestText) {
        if (view != null) {
            // A null suggest text becomes "" because setQueryText needs a non-null string.
            view.setQueryText(suggestText!= null ? suggestText: "");
        }
        // Reported even when no view is attached.
        statistics.reportSuggestClicked(initiator, "word_text");
    }

    // Suggest clicked
    @Override
    public final void onSuggestClicked(final SuggestResponse.BaseSuggest suggest) {
        // Type 1 is handled as navigation, 2 as fact, 3 as text and 6 as application; other types
        // are logged. A suggest whose class does not match its type is skipped without a report.
        switch (suggest.getType()) {
            case 1:
                if (suggest instanceof SuggestResponse.NavigationSuggest) {
                    final SuggestResponse.NavigationSuggest navigationSuggest = (SuggestResponse.NavigationSuggest) suggest;
                    statistics.reportSuggestClicked(initiator, "navigation");
                    if (view != null) {
                        view.openUri(navigationSuggest.url, navigationSuggest.params, navigationSuggest.text);
                    }
                }
                break;
            case 2:
                if (suggest instanceof SuggestResponse.FactSuggest) {
                    final SuggestResponse.FactSuggest factSuggest = (SuggestResponse.FactSuggest) suggest;
                    statistics.reportSuggestClicked(initiator, "fact");
                    if (view != null) {
                        notifyQuery(factSuggest.text, "fact", factSuggest.params);
                    }
                }
                break;
            case 3:
                if (suggest instanceof SuggestResponse.TextSuggest) {
                    final SuggestResponse.TextSuggest textSuggest = (SuggestResponse.TextSuggest) suggest;
                    final String serverSource = textSuggest.serverSource;
                    final String suggestType;
                    // The server source is matched case-insensitively: "Trend" gives trend, "Pers"
                    // gives history, and anything else gives full_text.
                    if ("Trend".equalsIgnoreCase(serverSource)) {
                        suggestType = "trend";
                    } else if ("Pers".equalsIgnoreCase(serverSource)) {
                        suggestType = "history";
                    } else {
                        suggestType = "full_text";
                    }
                    statistics.reportSuggestClicked(initiator, suggestType);
                    if (view != null) {
                        String queryType;
                        // Only the trend case changes name, to "suggest_trend"; history and
                        // full_text pass through unchanged.
                        switch (suggestType) {
                            case "trend":
                                queryType = "suggest_trend";
                                break;
                            case "history":
                                queryType = "history";
                                break;
                            default:
                                queryType = "full_text";
                        }
                        notifyQuery(textSuggest.text, queryType, textSuggest.params);
                    }
                }
                break;
            case 6:
                if (suggest instanceof SuggestResponse.ApplicationSuggest) {
                    final SuggestResponse.ApplicationSuggest appSuggest = (SuggestResponse.ApplicationSuggest) suggest;
                    statistics.reportSuggestClicked(initiator, "application");
                    // The application suggest opens through the view's openSuggestLink with the
                    // suggest's package name.
                    final SearchView searchBox = view;
                    if (searchBox != null) {
                        searchBox.openSuggestLink(appSuggest.packageName);
                    }
                }
                break;
            default:
                Log.warn("[SL:SearchPresenterImpl]", "Not handled suggest usage of type: " + suggest.getType());
        }
    }

    /**
     * The given kind string is set as the controller's query text.
     */
    private void setSuggestQuery(final String kind) {
        suggestController.setQuery(kind);
    }

    private void notifyQuery(final String query, final String queryType,
                             final Map<String, String> params) {
        if (view == null) {
            return;
        }
        // The query is trimmed, and a blank query opens nothing: "  cats " opens "cats", while "
        // " is ignored.
        final String trimmedQuery = query.trim();
        if (!trimmedQuery.isEmpty()) {
            view.openSearchQuery(trimmedQuery, queryType, params);
        }
    }
}
