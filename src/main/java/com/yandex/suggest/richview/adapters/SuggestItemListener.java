/*
 * Callback contract for reacting when a suggest at a given index is selected or deleted.
 */
package com.yandex.suggest.richview.adapters;

import com.yandex.suggest.SuggestResponse;

public interface SuggestItemListener {
    void onSuggestSelected(SuggestResponse.BaseSuggest suggest, int index);

    void onSuggestDeleted(SuggestResponse.BaseSuggest suggest, int index);
}
