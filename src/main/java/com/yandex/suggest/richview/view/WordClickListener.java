/*
 * Click handler for one word suggest view that passes its suggest and position to a
 * SuggestItemListener through onSuggestDeleted. It keeps the values it was created with, so a
 * click reports the suggest from the bind that set it.
 */
package com.yandex.suggest.richview.view;

import android.view.View;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.richview.adapters.SuggestItemListener;

public final class WordClickListener implements View.OnClickListener {
    final SuggestItemListener listener;
    final WordSuggestsView.WordSuggestHolder holder;
    final SuggestResponse.WordSuggest suggest;
    /**
     * Position of the suggest in the list given to bindSuggests.
     */
    final int index;

    public WordClickListener(WordSuggestsView.WordSuggestHolder holder, SuggestItemListener suggestItemListener, SuggestResponse.WordSuggest s, int i) {
        this.holder = holder;
        this.listener = suggestItemListener;
        this.suggest = s;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        listener.onSuggestDeleted(suggest, index);
    }
}
