package com.yandex.suggest.adapter;

/**
 * Receives the actions on a row of the suggest list, by the row's adapter position: a click, the
 * cross's delete, an insert (of the row's suggest at the given index within the row) and a removal.
 */
public interface SuggestViewListener {
    void onItemClick(int position);
    void onItemDelete(int position);
    void onItemInsert(int position, int index);
    void onItemRemove(int position, int index);
}
