package com.yandex.suggest;

import com.yandex.searchlib.network2.BadResponseCodeException;
import com.yandex.searchlib.network2.IncorrectResponseException;

import java.io.IOException;

/**
 * Session for requesting suggests.
 * <p/>
 * Use {@link #openIntent(SuggestResponse.IntentSuggest)} to open
 * intents, results from {@link SuggestResponse#factSuggests} and
 * {@link SuggestResponse#navigationSuggests}.
 *
 * @see com.yandex.suggest.SuggestProvider
 */
public interface SuggestSession {
    /**
     * Request suggests for the given query. Performs blocking IO.
     *
     * @param query      query text
     * @param maxResults max number of returned suggests
     * @return SuggestResponse - raw lists of suggests
     *
     * @throws IOException
     */
    SuggestResponse requestSuggests(String query, int maxResults) throws InterruptedException, IncorrectResponseException, BadResponseCodeException, IOException;

    /**
     * Opens the suggest's intent. Like the other calls, it may block and throw I/O or response
     * errors.
     */
    void openIntent(SuggestResponse.IntentSuggest suggest) throws IncorrectResponseException, BadResponseCodeException, IOException, InterruptedException;

    /**
     * Reports that the suggest was shown; it may throw the same errors as openIntent.
     */
    void reportIntentShown(SuggestResponse.IntentSuggest suggest) throws IncorrectResponseException, BadResponseCodeException, IOException, InterruptedException;
}
