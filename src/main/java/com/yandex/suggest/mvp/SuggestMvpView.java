package com.yandex.suggest.mvp;

import com.yandex.suggest.SuggestsContainer;

/**
 * Extension interface for {@link MvpView} designed for displaying suggests.
 */
public interface SuggestMvpView extends MvpView {
    /**
     * Called when suggests are received
     * @param query a query, associated with suggests
     * @param suggestsContainer a {@link SuggestsContainer} with suggests, <code>null</code>
     *                          if there are errors while receiving suggests.
     */
    void onSuggestsReceived(String query, SuggestsContainer suggestsContainer);
}
