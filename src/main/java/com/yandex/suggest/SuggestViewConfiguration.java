package com.yandex.suggest;

import com.yandex.suggest.adapter.SuggestViewHolderProvider;

/**
 * Configuration class for suggest view.
 */
public class SuggestViewConfiguration {

    /**
     * Supplies the view holders used to show suggests.
     */
    public SuggestViewHolderProvider viewHolderProvider;

}
