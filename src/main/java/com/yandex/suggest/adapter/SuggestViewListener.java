package com.yandex.suggest.adapter;

/**
 * Receives position changes in the suggest list so the view can animate them.
 */
public interface SuggestViewListener {
    void onItemInserted(int position);
    void onItemRemoved(int position);
    void onItemRangeInserted(int positionStart, int itemCount);
    void onItemRangeRemoved(int positionStart, int itemCount);
}
