package ru.yandex.searchlib.search;

/**
 * This is minimal complete presenter interface.
 */
public interface SearchPresenter {
    void attachView(SearchView view);
    void detachView();
    /**
     * Called on user text input.
     */
    void onTextInput();
    /**
     * Forwards to the view's submitSearch.
     */
    void onSearchSubmit();
    void onClearClicked();
    /**
     * Called on every query text change in view.
     * Updates the buttons state when query becomes empty or not empty.
     * @param query current query in view.
     */
    void onQueryTextChanged(String query);
    /**
     * Called when user starts search from the keyboard or the search button
     * @param query current query in view.
     * @param type "ime" for the keyboard, another value for the search button
     */
    void onSearchAction(String query, String type);
    void onLogoClicked();
}
