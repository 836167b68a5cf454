/*
 * Fetches remote suggestions for the typed query in the background and wraps each one in a
 * temporary suggest item. It builds a new HTTP executor for each fetch, sends a SuggestRequest for
 * the query and keeps only suggestions whose normalized text is non-empty. Every failure path
 * returns an empty list instead of throwing.
 */
package ru.yandex.searchlib.search.suggest;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.items.TempSuggestItem;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.network.HttpRequestExecutor;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.search.BaseSearchTask;
import ru.yandex.searchlib.util.Log;

class GetSuggestTask extends BaseSearchTask<TempSuggestItem> {

    GetSuggestTask(@NonNull final BaseSearchActivity searchActivity,
                   @NonNull final SuggestionsSearchProvider searchProvider,
                   @Nullable final String queryIninitatedWith) {
        super(searchActivity, searchProvider, queryIninitatedWith);

    }

    protected List<TempSuggestItem> doInBackground(final Void... params) {
        return fetchSuggestions(params);
    }

    /**
     * A null or empty query returns an empty list without sending any request.
     */
    protected List<TempSuggestItem> fetchSuggestions(final Void... params) {
        List<TempSuggestItem> result;
        if (!TextUtils.isEmpty(query)) {
            final String tag = "SearchLib:GetSuggestTask";

            HttpRequestExecutor<SuggestResponse> requestExecutor = SearchLibInternalCommon
                    .getHttpRequestExecutorFactory()
                    .<SuggestResponse>create()
                    .connectTimeout(1000)
                    .readTimeout(1000)
                    .build();

            try {
                SuggestResponse response = requestExecutor.executeRequest(
                        new SuggestRequest(query,
                                SearchLibInternal.getSuggestSource(),
                                SearchLibInternal.getJsonAdapterFactory()));
                // The text read here is set by SuggestHelper.normalize while the response is
                // parsed. Suggestions with null or empty text are skipped, so the result can be
                // shorter than the response.
                List<InstantSuggest> instantSuggestList = response.getSuggests();
                result = new ArrayList<>(instantSuggestList.size());
                for (InstantSuggest instantSuggest : instantSuggestList) {
                    if (!TextUtils.isEmpty(instantSuggest.getText())) {
                        result.add(new TempSuggestItem(instantSuggest));
                    }
                }
            } catch (final InterruptedException | InterruptedIOException e) {
                Log.error(tag, "Interrupted", e);
                Thread.currentThread().interrupt();
                result = new ArrayList<>();
            } catch (final IOException e) {
                Log.error(tag, "No network: ", e);
                result = new ArrayList<>();
            } catch (final HttpRequestExecutor.BadResponseCodeException e) {
                Log.error(tag, "Bad response code", e);
                result = new ArrayList<>();
            } catch (final Parser.IncorrectResponseException e) {
                Log.error(tag, "Error while parsing response", e);
                result = new ArrayList<>();
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

}
