package ru.yandex.searchlib.search;

import android.net.Uri;

import java.util.Map;

/**
 * Interface of basic presented view methods
 */
interface SearchView {
    void clearQuery();

    void openHomePage();

    String getQueryText();

    void openSuggestLink(String appAddress);

    void setLineDividerVisible(boolean visible);

    /**
     * Sets the query text and moves the cursor to its end.
     *
     * @param text new query text
     */
    void setQueryText(String text);

    void openSearchQuery(String query, String from, Map<String, String> params);

    void openUri(Uri uri, Map<String, String> params, String textQuery);

    /**
     * 0 means an empty query, 1 means a query is being edited.
     */
    void setButtonsState(int buttonState);

    /**
     * Hands off to the text search UI and closes the popup; ignored without voice permission.
     */
    void submitSearch();
}
