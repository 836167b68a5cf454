/*
 * Declares how a query field drives a suggest session. Edits reach the session through the text
 * watcher from getTextWatcher, or directly through setQuery and setQueryAndCursor. The search
 * context and session parameters shape which suggests come back, and results go out to the
 * listener set with setSuggestListener.
 */
package com.yandex.suggest.richview.view;

import android.text.TextWatcher;

import com.yandex.suggest.SearchContext;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;

/**
 * Drives a suggest session from a query field: the field's text watcher, the query and cursor, the
 * search context, and the listener told the suggests of each query.
 */
public interface SuggestController {

    /**
     * Told the suggests of a query (null when they couldn't be had), the text of a suggest that the
     * user put into the query (a word, or a suggest's insert arrow), and the suggest that the user
     * chose.
     */
    interface SuggestListener {
        void onSuggestsReceived(String query, SuggestsContainer suggests);

        void onSuggestTextInserted(String suggestText);

        void onSuggestClicked(SuggestResponse.BaseSuggest suggest);
    }

    /** Told of prefetched suggests. */
    interface PrefetchListener {
    }

    void setSuggestListener(SuggestListener suggestListener);

    TextWatcher getTextWatcher();

    /**
     * selectionEnd is the cursor's position in the query, given as the end of the field's
     * selection.
     */
    void setQueryAndCursor(String query, int selectionEnd);

    void setSearchContext(SearchContext context);

    boolean isSessionActive();

    void setQuery(String query);

    UserSessionParameters getSessionParameters();
}
