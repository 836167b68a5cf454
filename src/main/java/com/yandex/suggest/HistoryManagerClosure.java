/*
 * Adds one text to a user's history as a Runnable. run asks the manager's provider for that user's
 * suggest source, normalizes the text, and adds it as an intent suggest with a zero score.
 * Failures are logged, not rethrown.
 */
package com.yandex.suggest;

import com.yandex.suggest.helpers.SuggestHelper;
import com.yandex.suggest.utils.Log;

public final class HistoryManagerClosure implements Runnable {
    final HistoryManager manager;
    final String text;

    public HistoryManagerClosure(final HistoryManager manager, final String text) {
        this.manager = manager;
        this.text = text;
    }

    @Override
    public final void run() {
        try {
            manager.provider.getSuggestsSource(manager.userIdentity, "appendSuggest")
                    .addIntentSuggest(new SuggestResponse.TextSuggest(SuggestHelper.normalizeQuery(text), 0.0, "SSDK_EXPORT", "SSDK_EXPORT", true));
            Log.debug("[SSDK:HistoryManager]", "History appended");
        } catch (final Exception e) {
            Log.errorWithThrowable("[SSDK:HistoryManager]", "History append error", e);
        }
    }
}
