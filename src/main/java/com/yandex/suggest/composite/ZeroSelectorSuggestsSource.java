/*
 * Picks between two sources per fetch: queries that SuggestHelper.isEmpty reports as empty go to
 * zeroSource, all others go to regularSource. Intent updates and resets are sent to both sources.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.helpers.SuggestHelper;

public final class ZeroSelectorSuggestsSource extends AbstractSuggestsSource {

    private final SuggestsSource zeroSource;
    private final SuggestsSource regularSource;

    ZeroSelectorSuggestsSource(final SuggestsSource zeroSource,
                               final SuggestsSource regularSource) {
        this.zeroSource = zeroSource;
        this.regularSource = regularSource;
    }

    @Override
    public SuggestsSourceResult fetchSuggests(String query, int count)
            throws SuggestsSourceException, InterruptedException {
        if (SuggestHelper.isEmpty(query)) {
            return zeroSource.fetchSuggests(query, count);
        } else {
            return regularSource.fetchSuggests(query, count);
        }
    }

    @Override
    public void removeIntentSuggest(final SuggestResponse.IntentSuggest suggest)
            throws SuggestsSourceException, IllegalSuggestException {
        // A failure in zeroSource is held so that regularSource is still updated. The held error
        // goes to handleError only if regularSource succeeds; if regularSource throws, that
        // exception propagates directly and the held one is dropped.
        Exception exception = null;
        try {
            zeroSource.removeIntentSuggest(suggest);
        } catch (Exception e) {
            exception = e;
        }
        regularSource.removeIntentSuggest(suggest);
        if (exception != null) {
            handleError(exception, "DELETE");
        }
    }

    @Override
    public void addIntentSuggest(final SuggestResponse.IntentSuggest suggest)
            throws SuggestsSourceException, IllegalSuggestException {
        // Same order and error rules as removal, reported with operation ADD.
        Exception exception = null;
        try {
            zeroSource.addIntentSuggest(suggest);
        } catch (Exception e) {
            exception = e;
        }
        regularSource.addIntentSuggest(suggest);
        if (exception != null) {
            handleError(exception, "ADD");
        }
    }

    @Override
    public void reset() {
        zeroSource.reset();
        regularSource.reset();
    }

    @Override
    public String getName() {
        return "ZEROSELECTOR";
    }
}
