/*
 * Holds one adapter row of word suggests and relays taps from its WordSuggestsView to the adapter.
 * It acts as the word view's SuggestItemListener and turns both selection and deletion into
 * onItemInsert calls that carry its adapter position and the word's index within the row.
 */
package com.yandex.suggest.richview.adapters;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.adapter.SuggestViewListener;
import com.yandex.suggest.richview.view.WordSuggestsView;

final class WordsViewHolder extends SuggestViewHolderFactory.LegacyViewHolder implements SuggestItemListener {

    final WordSuggestsView suggestView;

    @Nullable
    private final SuggestViewListener listener;

    /**
     * view is either the WordSuggestsView itself or a HorizontalScrollView whose first child is
     * one, matching how SuggestRichAdapter builds word rows.
     */
    WordsViewHolder(@NonNull ViewGroup view, @Nullable SuggestViewListener listener) {
        super(view);
        if (view instanceof HorizontalScrollView) {
            suggestView = (WordSuggestsView) view.getChildAt(0);
        } else {
            suggestView = (WordSuggestsView) view;
        }
        this.listener = listener;
    }

    @Override
    public void onSuggestSelected(SuggestResponse.BaseSuggest suggest, int index) {
        notifyListener(index);
    }

    @Override
    public void onSuggestDeleted(SuggestResponse.BaseSuggest suggest, int index) {
        notifyListener(index);
    }

    /**
     * index is the word's position within this row, and the adapter adds the row's start to reach
     * a container index.
     */
    private void notifyListener(int index) {
        if (listener != null) {
            listener.onItemInsert(getAdapterPosition(), index);
        }
    }
}
